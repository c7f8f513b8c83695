/*
 * Supplies the per-index content for a lazy list of type entries being edited, with one class
 * covering both list variants. Each public constructor fixes the variant tag and stores the shared
 * inputs. invoke then casts the item at the given index, and the owner, to that variant's types
 * and hands them to AnimatedContentLambda. Each entry's animation target is true only while its
 * key equals selectedType's value, so writing that state switches which entry shows its alternate
 * content.
 */
package app.sharing

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.NamedItem
import kotlin.jvm.internal.Ref

// kind 0 renders card type items, any other kind renders score type items.
class EditingTypeItem private constructor(
    private val kind: Int,
    private val items: List<Any?>,
    private val selectedType: MutableState<String?>,
    private val onTypeSelected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    private val owner: Any,
    private val isEditing: Boolean,
    private val holder: Ref.ObjectRef<*>,
    private val matchViewModel: MatchViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * Card-type variant: owner must be an AuthViewModel, which invoke later casts back to that
     * type.
     */
    constructor(
        items: List<Any?>,
        selectedType: MutableState<String?>,
        owner: AuthViewModel,
        holder: Ref.ObjectRef<*>,
        onTypeSelected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        isEditing: Boolean,
        matchViewModel: MatchViewModel,
    ) : this(
        0,
        items,
        selectedType,
        onTypeSelected,
        owner,
        isEditing,
        holder,
        matchViewModel,
    )

    /**
     * Score-type variant: owner here is a Ref.BooleanRef, so the shared field must be typed Any to
     * hold either owner.
     */
    constructor(
        items: List<Any?>,
        selectedType: MutableState<String?>,
        holder: Ref.ObjectRef<*>,
        onTypeSelected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        owner: Ref.BooleanRef,
        isEditing: Boolean,
        matchViewModel: MatchViewModel,
    ) : this(
        1,
        items,
        selectedType,
        onTypeSelected,
        owner,
        isEditing,
        holder,
        matchViewModel,
    )

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // In this variant every index asked for must hold a CardTypeDraft; any other
                // element throws ClassCastException, and an index past the list's end throws
                // IndexOutOfBoundsException.
                val item = items[index] as CardTypeDraft
                // With selectedType holding null, the target is true only for an item whose
                // searchKey is also null.
                AnimatedContent(
                    targetState = selectedType.value == item.searchKey,
                    label = "CartTypeEditingAnimation",
                    content = AnimatedContentLambda(
                        owner as AuthViewModel,
                        holder,
                        onTypeSelected,
                        item,
                        isEditing,
                        matchViewModel,
                        selectedType,
                    ),
                )
            }

            else -> {
                // The same cast rule applies as in the card branch, with NamedItem elements and
                // normalizedName as the compared key.
                val item = items[index] as NamedItem
                // The two branches pass arguments to AnimatedContentLambda in different orders;
                // the owner's type picks which constructor runs.
                AnimatedContent(
                    targetState = selectedType.value == item.normalizedName,
                    label = "ScoreTypeEditingAnimation",
                    content = AnimatedContentLambda(
                        holder,
                        onTypeSelected,
                        item,
                        owner as Ref.BooleanRef,
                        isEditing,
                        matchViewModel,
                        selectedType,
                    ),
                )
            }
        }
    }
}
