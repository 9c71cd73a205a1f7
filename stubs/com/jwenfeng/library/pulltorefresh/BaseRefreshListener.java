/*
 * Stand-in for the pull-to-refresh library's BaseRefreshListener, written for this app from its
 * callers: what PullToRefreshLayout calls on a pull.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    /** A pull down while the list is at its top. */
    void refresh();

    /** A pull up while the list is at its end. */
    void loadMore();
}
