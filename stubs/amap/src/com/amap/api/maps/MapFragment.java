// Stand-in for AMap's map fragment (com.amap.api.maps.MapFragment): an empty fragment.
package com.amap.api.maps;

import android.app.Fragment;

public class MapFragment extends Fragment {
}
