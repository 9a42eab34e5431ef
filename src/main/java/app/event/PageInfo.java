/*
 * Holds paging values: page number, page size and total count; the two-argument constructor leaves
 * total at zero.
 */
package app.event;

/**
 * 分页信息.
 */
public class PageInfo {

    public PageInfo(int pageNo, int pageSize, int total) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.total = total;
    }

    public PageInfo(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int pageNo;
    public int pageSize;
    public int total;

}
