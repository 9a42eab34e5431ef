/*
 * Its constructor takes a party id, a signature and a type, all as strings.
 */
package app.push;

public class CallArgs {
    public CallArgs(String testPartyId, String sign, String type) {
    }


}
