/*
 * Turns a TabSpec into a composable lambda whose two Float arguments are ignored. Each tab renders
 * its content into its own remembered TabItemState, and the states are collected in a map by tab
 * name. The map is handed to TabRowLambda, which draws the row.
 */
package app.ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.animation.TabItemState
import app.animation.TabSpec
import app.animation2.rememberTabColor

/**
 * Builds the composable content for [items].
 * Each tab fills its own remembered item state; states of tabs with the same name are
 * merged (later non-null values win) before the tab row is rendered.
 */
object AnimatedTabContent {
    operator fun invoke(
        enabled: Boolean,
        items: TabSpec,
    ): @Composable (Float, Float) -> Unit =

        { _, _ ->
            val states = mutableMapOf<String, TabItemState>()

            val colors = rememberTabColor(enabled, items.config.colors)

            items.tabs.forEach { tab ->
                val state = remember { TabItemState() }
                // The merge below reads the state after Content returns, so values written while
                // Content composes are included.
                tab.contentFactory.Content(
                    colors = colors,
                    itemState = state,
                    selectedTab = items.selectedTab,
                )
                // For two tabs named "A", the first tab's state becomes the map entry. The second
                // only overwrites the fields it set to non-null, so a width of 10 from the first
                // and null from the second leaves 10. The writes go into the first tab's
                // remembered state object itself.
                val existing = states[tab.tabName]
                if (existing != null) {
                    state.offsetX?.let { existing.offsetX = it }
                    state.offsetY?.let { existing.offsetY = it }
                    state.width?.let { existing.width = it }
                    state.height?.let { existing.height = it }
                    state.color?.let { existing.color = it }
                    state.background?.let { existing.background = it }
                    state.border?.let { existing.border = it }
                    state.shape?.let { existing.shape = it }
                    state.elevation?.let { existing.elevation = it }
                    state.textColor?.let { existing.textColor = it }
                    state.fontSize?.let { existing.fontSize = it }
                    state.fontWeight?.let { existing.fontWeight = it }
                    state.padding?.let { existing.padding = it }
                    state.icon?.let { existing.icon = it }
                    state.iconTint?.let { existing.iconTint = it }
                    state.selectedIcon?.let { existing.selectedIcon = it }
                } else {
                    states[tab.tabName] = state
                }
            }

            TabRowLambda.content(items.config.rowState, states)
        }
}
