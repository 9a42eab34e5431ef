/*
 * Provides shared Gson instances and a Date adapter. nullSerializingGson writes explicit nulls and
 * backs the fromJson helper, while gson is a default instance. DateFormatter reads and writes
 * dates as yyyy-MM-dd HH:mm:ss text in UTC, and locks its shared formatter around each use.
 */
package com.telvimex.iih.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GsonUtil {

    /**
     * serializeNulls only affects output, so when parsing, this instance acts like a default Gson.
     */
    public final static Gson nullSerializingGson;

    static
    {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        nullSerializingGson = builder.create();
    }


    public static Gson gson;
    static {
        new GsonBuilder().create();
        gson = new Gson();

    }

    public static String getClassName()
    {
        return "com.telvimex.iih.utils.GsonUtil";
    }

    /**
     * Parses json into a new instance of type, and a malformed input surfaces as Gson's
     * JsonSyntaxException.
     */
    public static final <V> V fromJson(String json, Class<V> type) {
        return nullSerializingGson.fromJson(json, type);
    }

    public static class DateFormatter implements JsonDeserializer<Date>, JsonSerializer<Date> {

        /**
         * Parsing tries these formats in order, and index 0 is the only one used when writing.
         */
        public final DateFormat[] formats;

        public DateFormatter() {

            formats = new DateFormat[1];
            formats[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



            // "Zulu" resolves to UTC, so text is read and written without the device's local
            // offset.
            TimeZone timeZone = TimeZone.getTimeZone("Zulu");
            for (DateFormat format : formats) {
                format.setTimeZone(timeZone);
            }
        }


        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeDate(json);
        }


        public Date deserializeDate(JsonElement json) throws JsonParseException {
            String string = json.getAsString();
            // Blank or one-character values, such as "0", map to null instead of being parsed.
            if (TextUtils.isEmpty(string) || (string.length() == 1)) {
                return null;
            }

            Date date;
            for (DateFormat format : formats) {
                try {
                    // SimpleDateFormat keeps mutable state and is not thread-safe, so the shared
                    // instance is locked for each parse.
                    synchronized (format) {
                        date = format.parse(string);
                        return date;
                    }
                } catch (ParseException e) {
                    Log.e(getClassName(), "日期转换错误 " + string, e);
                }

            }
            // Reached only when every format fails, and returns the epoch (time 0) instead of
            // throwing.
            return new Date(0);
        }


        public JsonElement serialize(Date date, Type typeOfT, JsonSerializationContext context) {
            return serializeDate(date);
        }


        public JsonElement serializeDate(Date date) {
            String dateString;
            DateFormat format = formats[0];
            synchronized (format) {
                dateString = format.format(date);
            }
            return new JsonPrimitive(dateString);
        }
    }
}
