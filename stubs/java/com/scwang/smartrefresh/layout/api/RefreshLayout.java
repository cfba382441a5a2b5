// Stand-in for the SmartRefreshLayout library's refresh layout type, handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
