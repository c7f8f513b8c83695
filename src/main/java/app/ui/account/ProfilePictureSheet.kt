/*
 * Renders the body of a profile-picture bottom sheet: a title, then three tappable rows for
 * delete, gallery and camera. The class only holds the view models, activity result launchers,
 * context and state holders that the rows need. Its ColumnScope invoke places the title and rows
 * in the caller's column. Each row's click handler is built from a subset of those fields, cached
 * with remember on a few of them, cast to () -> Unit and given to clickable. The delete row uses
 * the two flags and both view models, the gallery row uses only the gallery launcher, and the
 * camera row uses the context, both launchers and the three camera state holders.
 */
package app.ui.account

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.BrowseGallery
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import androidx.activity.result.ActivityResultLauncher
import nl.lanlano.whistle.R

/**
 * The picture choices: delete, gallery and camera. The flags and the camera's Uri are passed as
 * MutableState holders, not plain values. Writes made by the click handlers are therefore seen by
 * the caller that owns those holders.
 */
class ProfilePictureSheet(
    val authViewModel: AuthViewModel,
    val matchViewModel: MatchViewModel,
    val galleryCallback: ActivityResultLauncher<String>,
    val context: Context,
    val permissionCallback: ActivityResultLauncher<String>,
    val cameraCallback: ActivityResultLauncher<Uri>,
    val isLoading: MutableState<Boolean>,
    val pictureRemoved: MutableState<Boolean>,
    val cameraReady: MutableState<Boolean>,
    val showCamera: MutableState<Boolean>,
    val cameraUri: MutableState<Uri?>,
) {
    /**
     * Being a member extension, this needs two receivers: a ColumnScope and this sheet instance.
     * So it can only be called from a Column's content with the sheet in scope. The spacing
     * between the title and the option column comes from that outer Column's arrangement.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 16dp start padding puts the title text 16dp from the edge. The row content sits
        // further in: 8dp from the inner column plus 16dp on each row, 24dp in all.
        Text(
            text = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
            ),
        )
        // Chained padding calls wrap one another, so their values add per side. Here that gives
        // 8dp on top, 8dp on each side and 24dp at the bottom, with the 24dp leaving space below
        // the last row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 8.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Verwijderen
            Row(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .padding(start = 16.dp)
                    .clickable(onClick = remember(authViewModel, matchViewModel) {
                        // Only authViewModel and matchViewModel are keys, so this handler is built
                        // once per pair. isLoading and pictureRemoved are taken from the
                        // composition that first builds it and are not re-read afterwards.
                        TemplateActionLambda(isLoading, pictureRemoved, authViewModel, matchViewModel, 1)
                    } as () -> Unit),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Size is applied before padding, so the 8dp is inset inside the 48dp box. The
                // icon is drawn at 32dp within a 48dp slot.
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_delete_icon),
                    modifier = Modifier.size(48.dp).padding(8.dp),
                )
                // The Row gives this Text only its own width. TextAlign.Center therefore only
                // shows when the label wraps to several lines, and each line is then centred.
                // Because the row uses heightIn rather than a fixed height, a wrapped label makes
                // the row taller than 64dp instead of being clipped.
                Text(
                    text = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_delete),
                    modifier = Modifier.padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                    ),
                )
            }

            // Galerij
            Row(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .padding(start = 16.dp)
                    .clickable(onClick = remember(galleryCallback) {
                        // The only key is galleryCallback, and the handler captures no state
                        // holder. It changes exactly when the launcher does.
                        ImagePickerLauncher(galleryCallback, 2)
                    } as () -> Unit),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same 48dp slot with an 8dp inset as the delete icon, so the three icons line up
                // in one column.
                Icon(
                    imageVector = Icons.Outlined.BrowseGallery,
                    contentDescription = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_gallery_icon),
                    modifier = Modifier.size(48.dp).padding(8.dp),
                )
                // The label style matches the other two rows: onSurface at 16sp, below the 20sp
                // title.
                Text(
                    text = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_gallery),
                    modifier = Modifier.padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                    ),
                )
            }

            // Camera
            Row(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .padding(start = 16.dp)
                    .clickable(onClick = remember(context, permissionCallback, cameraCallback) {
                        // Rebuilt only when context or one of the two callbacks changes. The three
                        // state holders are captured when it is built.
                        ComposeAction(
                            context,
                            permissionCallback,
                            cameraCallback,
                            cameraReady,
                            showCamera,
                            cameraUri,
                            1
                        )
                    } as () -> Unit),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The AddAPhoto icon uses the same size and inset as the other rows, so all three
                // labels begin at the same horizontal offset.
                Icon(
                    imageVector = Icons.Outlined.AddAPhoto,
                    contentDescription = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_camera_icon),
                    modifier = Modifier.size(48.dp).padding(8.dp),
                )
                // This is the last row, so the inner column's 24dp bottom padding sits directly
                // below it.
                Text(
                    text = stringResource(R.string.mobile_account_profile_profilepicture_bottomsheet_camera),
                    modifier = Modifier.padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                    ),
                )
            }
        }
    }
}
