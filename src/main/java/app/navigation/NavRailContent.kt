/*
 * Composes one small piece of UI per instance, either an icon, a line of text or, for kinds 7, 14
 * and 16, a box node that wraps the account icon, as a plain two-argument function. The
 * constructor fixes kind, and invoke switches on it to pick a branch. Each branch casts the first
 * argument to the Composer and the second to the changed flags, then checks those flags to decide
 * whether to skip. The companion builds one shared instance for each kind from 0 to 18. Beyond
 * kind no state is kept, so one object per kind can be reused across compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AvatarBackground
import nl.lanlano.whistle.R

/**
 * Only the when in invoke reads kind, and kind cannot change after construction, so an instance
 * always composes the same branch. Any value outside 0 to 17, negatives included, reaches the else
 * branch.
 */
class NavRailContent(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * o must be the Composer and o1 the changed flags as a Number. Any other type fails with
     * ClassCastException before anything is drawn. Every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The branches share no code. Each repeats its own casts and skip check, so editing one
        // kind leaves the others as they are, even where two kinds compose exactly the same thing.
        when (kind) {
            0 -> {
                val composer = o as Composer
                // The flags and the composer state together decide the skip. With flags 2 (2 and 3
                // is 2) and a skipping composer, skipToGroupEnd keeps the previous output. With
                // flags 3 (3 and 3 is 3), or when the composer is not skipping, the content is
                // composed again.
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first two arguments come from calls given the composer and the resource
                    // ids ic_run and the match icon description. Kinds 3, 5, 8, 9 and 10 use the
                    // same call shape with other ids.
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_run, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_match_icon_descr, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Kind 1 passes the cards title string to G5_2.b. Only that first argument carries
            // content; the others are 0, 0L, null or false, and the trailing integers are 0, 0 and
            // 131070. Kind 13 repeats this branch exactly.
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_cards_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Same call shape as kind 1, using the link-share title. Kind 11 composes the same
            // output.
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_linkshare_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Cards icon with its description, in the same call shape as kind 0. Kind 10 matches
            // it.
            3 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_card, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_cards_icon_descr, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Match title text. Kind 6 is an exact copy, so the companion fields matchTitle and
            // matchLabel compose the same thing.
            4 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_match_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Share icon with the link-share icon description. Kind 9 is identical.
            5 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_share, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_linkshare_title_icon_desc, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Same output as kind 4.
            6 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_match_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Unlike the plain icon and text kinds, this branch builds its own layout node around
            // the account icon by calling the Composer node API directly. Kinds 14 and 16 repeat
            // it line for line.
            7 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The clip is the innermost call, so it comes first in the chain, ahead of the
                    // background in AvatarBackground. Modifiers apply in chain order, so
                    // the colour is drawn inside the clipped corners. Reordering these calls
                    // changes what is painted outside the shape.
                    val modifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(t3.c_2.i(Modifier, CircleShape)),
                            AvatarBackground.value.toLong(), RectangleShape
                        ), 6f
                    )
                    // The node's policy comes from p.e, given b_2.e and false. It is written onto
                    // the node below through the K0.h.e setter.
                    val policy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.e, false)
                    // The compound key hash and the current composition local map are read before
                    // the node is started. Both are later written onto the node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = l0.d.c(composer, modifier)
                    val factory = K0.h.b
                    // A composer without an applier cannot create or reuse nodes, so this path
                    // ends in a thrown NullPointerException before startReusableNode runs.
                    if (composer.applier == null) {
                        Z.e.A()
                        throw NullPointerException()
                    }
                    // The endNode at the end of this branch must match startReusableNode.
                    // Everything emitted between the two calls is placed under this node.
                    composer.startReusableNode()
                    // While inserting, on the first composition of this slot, a new node is
                    // created from factory. Otherwise the node already at this position is reused,
                    // and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The policy and the local map are pushed through Z.e.M with their setters on
                    // every pass, whether the node is new or reused.
                    Z.e.M(composer, policy, K0.h.e)
                    Z.e.M(composer, localMap, K0.h.d)
                    val keyHashSetter = K0.h.f
                    // The key hash is stored with updateRememberedValue. It is applied to the node
                    // only when inserting or when it differs from the stored value, so an
                    // unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter)
                    }
                    // The materialized modifier is written last, after the policy, the local map
                    // and the key hash.
                    Z.e.M(composer, materialized, K0.h.c)
                    // The account circle icon with the sign-in description is the only content
                    // emitted inside the node, so it sits within the modifier chain built above.
                    a2_2.b(
                        Icons.Filled.AccountCircle,
                        u3.c_2.J(R.string.mobile_account_topappbar_signin_icon, composer),
                        null, 0L, composer, 0, 12
                    )
                    // This closes the node opened by startReusableNode. The two calls must pair on
                    // every path that opened the node.
                    composer.endNode()
                }
                return Unit
            }
            // Same output as kind 0.
            8 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_run, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_match_icon_descr, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Same output as kind 5.
            9 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_share, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_linkshare_title_icon_desc, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Same output as kind 3.
            10 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.a(
                        t3.c_2.C(R.drawable.ic_card, 6, composer),
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_cards_icon_descr, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
            // Same output as kind 2.
            11 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_linkshare_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Kind 12 passes the Menu icon with a string literal instead of a resource lookup, and
            // 48 instead of 0 as the first trailing integer. It composes no text.
            12 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.b(Icons.Filled.Menu /* R8's decorative icon: the menu icon stands in */, "", null, 0L, composer, 48, 12)
                }
                return Unit
            }
            // Same output as kind 1.
            13 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_match_navigationbarrail_cards_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Identical to kind 7, including the modifier chain and the hand-built node.
            14 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(t3.c_2.i(Modifier, CircleShape)),
                            AvatarBackground.value.toLong(), RectangleShape
                        ), 6f
                    )
                    val policy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.e, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = l0.d.c(composer, modifier)
                    val factory = K0.h.b
                    if (composer.applier == null) {
                        Z.e.A()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Z.e.M(composer, policy, K0.h.e)
                    Z.e.M(composer, localMap, K0.h.d)
                    val keyHashSetter = K0.h.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter)
                    }
                    Z.e.M(composer, materialized, K0.h.c)
                    a2_2.b(
                        Icons.Filled.AccountCircle,
                        u3.c_2.J(R.string.mobile_account_topappbar_signin_icon, composer),
                        null, 0L, composer, 0, 12
                    )
                    composer.endNode()
                }
                return Unit
            }
            // Account feature title. Unlike the title kinds 1, 2, 4, 6, 11 and 13, it passes
            // t3.c_2.t(18) as the fourth argument where they pass 0L. Its trailing integers are
            // 3072, 0 and 131062 instead of 0, 0 and 131070.
            15 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_account_topappbar_tooltip_account_feature_title, composer),
                        null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131062
                    )
                }
                return Unit
            }
            // Identical to kinds 7 and 14.
            16 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(t3.c_2.i(Modifier, CircleShape)),
                            AvatarBackground.value.toLong(), RectangleShape
                        ), 6f
                    )
                    val policy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.e, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = l0.d.c(composer, modifier)
                    val factory = K0.h.b
                    if (composer.applier == null) {
                        Z.e.A()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Z.e.M(composer, policy, K0.h.e)
                    Z.e.M(composer, localMap, K0.h.d)
                    val keyHashSetter = K0.h.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter)
                    }
                    Z.e.M(composer, materialized, K0.h.c)
                    a2_2.b(
                        Icons.Filled.AccountCircle,
                        u3.c_2.J(R.string.mobile_account_topappbar_signin_icon, composer),
                        null, 0L, composer, 0, 12
                    )
                    composer.endNode()
                }
                return Unit
            }
            // Account feature description, with the same extra argument and trailing integers as
            // kind 15.
            17 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.mobile_account_topappbar_tooltip_account_feature_description, composer),
                        null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131062
                    )
                }
                return Unit
            }
            else -> {
                // Every kind without a branch of its own lands here. Among the companion fields
                // that is only infoIcon (18). It composes the Info icon with its description.
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2_2.b(
                        Icons.Filled.Info,
                        u3.c_2.J(R.string.mobile_template_topappbar_info_icon, composer),
                        null, 0L, composer, 0, 12
                    )
                }
                return Unit
            }
        }
    }

    /**
     * The companion holds one shared instance for each kind from 0 to 18, so the same function
     * object is passed each time. The field names do not affect behaviour, which depends on kind
     * alone.
     */
    companion object {
        @JvmField val matchNavIcon = NavRailContent(0)
        @JvmField val cardsTitle = NavRailContent(1)
        @JvmField val linkshareTitle = NavRailContent(2)
        @JvmField val cardsNavIcon = NavRailContent(3)
        @JvmField val matchTitle = NavRailContent(4)
        @JvmField val linkshareNavIcon = NavRailContent(5)
        @JvmField val matchLabel = NavRailContent(6)
        /**
         * accountSignInBar, accountSignInBarCopy and accountSignInIcon (kinds 7, 14 and 16) all
         * compose the same boxed account icon.
         */
        @JvmField val accountSignInBar = NavRailContent(7)
        @JvmField val matchIconCopy = NavRailContent(8)
        @JvmField val linkshareIconCopy = NavRailContent(9)
        @JvmField val cardsIconCopy = NavRailContent(10)
        @JvmField val linkshareLabel = NavRailContent(11)
        /**
         * Kind 12 composes the Menu icon, not a text button.
         */
        @JvmField val emptyTextButton = NavRailContent(12)
        @JvmField val cardsLabel = NavRailContent(13)
        @JvmField val accountSignInBarCopy = NavRailContent(14)
        @JvmField val accountTooltipTitle = NavRailContent(15)
        @JvmField val accountSignInIcon = NavRailContent(16)
        @JvmField val accountTooltipBody = NavRailContent(17)
        /**
         * Kind 18 has no branch of its own and is handled by the else case.
         */
        @JvmField val infoIcon = NavRailContent(18)
    }
}
