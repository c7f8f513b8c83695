// R8's short name for androidx.navigation.NavBackStackEntry, handing on to it.
package T1

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

typealias j_2 = NavBackStackEntry

/** NavBackStackEntry.arguments */
fun NavBackStackEntry.d(): Bundle? = arguments

/** NavBackStackEntry.savedStateHandle */
fun NavBackStackEntry.e(): SavedStateHandle = savedStateHandle
