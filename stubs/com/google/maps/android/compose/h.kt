// R8's short name for com.google.maps.android.compose.CameraPositionState, handing on to it.
package com.google.maps.android.compose

typealias h = CameraPositionState
