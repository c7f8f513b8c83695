// R8's short name for androidx.compose.material3.SearchBarDefaults (its INSTANCE and InputField), handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class a4_2 private constructor() {
    /**
     * InputField(query, onQueryChange, onSearch, expanded, onExpandedChange, modifier, placeholder,
     * leadingIcon, trailingIcon, colors) as compiled; R8 left out enabled and interactionSource, which
     * take their defaults. A null modifier or colors takes the default (the one caller passes null
     * for both).
     */
    fun a(
        query: String,
        onQueryChange: Function1<*, *>,
        onSearch: Function1<*, *>,
        expanded: Boolean,
        onExpandedChange: Function1<*, *>,
        modifier: Modifier?,
        placeholder: Any?,
        leadingIcon: Any?,
        trailingIcon: Any?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            SearchBarDefaults.InputField(
                query,
                onQueryChange as (String) -> Unit,
                onSearch as (String) -> Unit,
                expanded,
                onExpandedChange as (Boolean) -> Unit,
                modifier ?: Modifier,
                placeholder = placeholder?.let { asComposable<@Composable () -> Unit>(it) },
                leadingIcon = leadingIcon?.let { asComposable<@Composable () -> Unit>(it) },
                trailingIcon = trailingIcon?.let { asComposable<@Composable () -> Unit>(it) },
                colors = colors ?: SearchBarDefaults.inputFieldColors()
            )
        }
    }

    companion object {
        /** SearchBarDefaults.INSTANCE */
        @JvmField
        val a = a4_2()
    }
}
