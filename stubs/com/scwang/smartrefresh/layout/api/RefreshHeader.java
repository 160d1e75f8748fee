// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Marker for header views (implementations are Views). */
public interface RefreshHeader {
}
