/*
 * Writes a fixed pattern into three Compose states when invoked, chosen by stage. Stage 0 ends
 * loading and sets both flags true, and stage 1 ends loading and copies the coordinates held in
 * visible into value as a LatLng. Stage 2 either starts loading or shows, and any other stage
 * starts loading, hides and sets value true.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.card.MatchDetails

@Suppress("UNCHECKED_CAST")
class WizardFlagUpdater : () -> Unit {
    /**
     * Stage 3 and the else branch do the same thing, so 3, any higher stage and any negative stage
     * behave alike.
     */
    val stage: Int

    val loading: MutableState<Boolean>

    val visible: MutableState<*>

    val value: MutableState<*>

    constructor(
        loading: MutableState<Boolean>, visible: MutableState<*>,
        value: MutableState<*>, stage: Int,
    ) {
        this.stage = stage
        this.loading = loading
        this.visible = visible
        this.value = value
    }

    override fun invoke() {
        when (stage) {
            0 -> {
                loading.value = false
                (visible as MutableState<Boolean>).value = true
                (value as MutableState<Boolean>).value = true
            }

            // Stage 1 expects visible to hold a club (MatchDetails). A missing latitude or longitude
            // throws.
            1 -> {
                loading.value = false
                (value as MutableState<LatLng>).value =
                    LatLng(
                        (visible.value as MatchDetails).latitude!!,
                        (visible.value as MatchDetails).longitude!!,
                    )
            }

            // value is read as a Boolean: false only starts loading, and true only makes visible
            // true, leaving loading as it was.
            2 -> if (!(value.value as Boolean)) {
                loading.value = true
            } else {
                (visible as MutableState<Boolean>).value = true
            }

            3 -> {
                loading.value = true
                (visible as MutableState<Boolean>).value = false
                (value as MutableState<Boolean>).value = true
            }

            else -> {
                loading.value = true
                (visible as MutableState<Boolean>).value = false
                (value as MutableState<Boolean>).value = true
            }
        }
    }

}
