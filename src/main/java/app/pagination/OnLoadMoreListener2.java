/*
 * Single callback the paging adapter invokes to request the next page.
 */
package app.pagination;

public interface OnLoadMoreListener2 {
    void loadMore();
}
