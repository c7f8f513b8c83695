/*
 * Draws a TV bezel image with a screen area inside it that shows the account's TV setup content,
 * dimmed and labelled according to the overlay's current team code. The bezel image writes its
 * measured size into tvState, and the screen box takes its top and side insets from that size. The
 * insets therefore follow the bezel only after a measurement has been stored, so the first layout
 * uses whatever tvState held before. isExpanded widens the outer horizontal margin from 8 dp to
 * 128 dp.
 */
package app.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import app.util.pxToDp
import app.auth2.TvMatchViewModel
import nl.lanlano.whistle.R

/**
 * The caller owns both MutableState values; tvState is written here during layout and read back on
 * recomposition.
 */
@Composable
fun LazyItemScope.AccountStatusItem(
    isExpanded: MutableState<Boolean>,
    tvState: MutableState<Size>,
    overlay: TvMatchViewModel,
) {
    // The insets scale the bezel size against 1931 by 1288, so a bezel measured at 1931 by 1288 px
    // gives 60 px on each side and about 59 px on top, converted to dp by pxToDp.
    Column(Modifier.fillMaxWidth()) {
        // Large TV visual
        Box(
            Modifier.fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(horizontal = if (isExpanded.value) 128.dp else 8.dp)
        ) {
            // Screen area inside the bezel, scaled from the measured bezel size
            Box(
                Modifier.fillMaxWidth()
                    .padding(top = pxToDp((tvState.value.height * 100f / 1288f * 0.59f).toInt()))
                    .padding(start = pxToDp((tvState.value.width * 100f / 1931f * 0.6f).toInt()))
                    .padding(end = pxToDp((tvState.value.width * 100f / 1931f * 0.6f).toInt()))
            ) {
                // The setup content is told it is active only when the team code is "A".
                AccountTvSetupContent(overlay.currentTeamCode() == "A", overlay)
                // The dimming box matches the screen box's size. Alpha is 0.8 for "U" and for any
                // unlisted code, 0.55 for "I", and 0 for "A", so only "A" leaves the content
                // uncovered.
                Box(
                    Modifier.matchParentSize().background(
                        when (overlay.currentTeamCode()) {
                            "U" -> Color.Black.copy(alpha = 0.8f)
                            "I" -> Color.Black.copy(alpha = 0.55f)
                            "A" -> Color.Black.copy(alpha = 0f)
                            else -> Color.Black.copy(alpha = 0.8f)
                        },
                        RectangleShape
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label appears for every code except "A". "U" gets the not-up-to-date
                    // text, and every other code gets the idle text.
                    if (overlay.currentTeamCode() != "A") {
                        Text(
                            if (overlay.currentTeamCode() == "U") {
                                stringResource(R.string.mobile_account_tv_detail_status_tv_overlay_not_up_to_date)
                            } else {
                                stringResource(R.string.mobile_account_tv_detail_status_tv_overlay_idle)
                            },
                            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyle(color = Color.White, fontSize = 22.sp),
                        )
                    }
                }
            }
            // The bezel is declared after the screen box in the same Box, so it is drawn on top.
            // Its onSizeChanged feeds tvState, which drives the insets above.
            Image(
                painterResource(R.drawable.whistle_tv_bezel),
                "",
                Modifier.fillMaxWidth().onSizeChanged { tvState.value = it.toSize() },
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
