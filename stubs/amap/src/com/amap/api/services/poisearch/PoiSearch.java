// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch); the app only declares a field of it.
package com.amap.api.services.poisearch;

public class PoiSearch {
}
