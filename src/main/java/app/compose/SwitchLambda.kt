/*
 * Bundles many unrelated two-argument callbacks into one class: each constructor fixes a caseID
 * and two captured values, and invoke picks a branch by caseID, casts the captured values and its
 * two parameters to what that branch expects, and runs it. Most branches take a Composer and an
 * int of change bits and compose content, many of them first checking whether they may skip. Cases
 * 3, 4, 5 and 7 instead handle a drag, a scroll step, grid column sizing and a subcomposed
 * measure. A caseID paired with captured values of the wrong types fails with ClassCastException
 * at the cast.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose

import A1.I_2
import C.h0_2
import C.j0_2
import E.U_2
import E.x_2
import I.M_2
import I.u_2
import I0.s_2
import K4.y_2
import O.t_2
import Q.X0_2
import Q.Y0_2
import Q.Z0_2
import Q.e0_2
import Q.k
import Q.y0_2
import T3.w0_2
import V.g0_2
import Z.D_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.S
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.A0_2
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.G5_2
import androidx.compose.material3.O3_2
import androidx.compose.material3.T2_2
import androidx.compose.material3.W2
import androidx.compose.material3.Y5_2
import androidx.compose.material3.a
import androidx.compose.material3.c
import androidx.compose.material3.h1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.j
import androidx.compose.material3.n4_2
import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.F_2
import androidx.compose.ui.platform.v_2
import androidx.compose.ui.text.J_2
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

/**
 * caseID selects the branch of invoke; arg1 and arg2 are the captured values for that branch, and
 * their types differ per case, e.g. case 2 expects a t_2 in arg1 and a PickSelectionHandler in
 * arg2. The Lambda arity of 2 matches Function2.
 */
class SwitchLambda(val caseID: Int, val arg1: Any?, val arg2: Any?) :
    Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The leading Int is discarded, so SwitchLambda(9, 4, a, b) behaves exactly like
     * SwitchLambda(4, a, b).
     */
    constructor(unused: Int, caseID: Int, arg1: Any?, arg2: Any?) : this(caseID, arg1, arg2)

    /**
     * Builds case 2 with the order swapped: the sheet state becomes arg1 and the handler arg2.
     */
    constructor(handler: PickSelectionHandler, sheetState: t_2) : this(2, sheetState, handler)

    /**
     * Builds case 1 with content in arg1 and the handler in arg2; changed is not stored, because
     * case 1 passes its own flags to PickSelectionMenu.
     */
    constructor(handler: PickSelectionHandler, content: h0.a_2, changed: Int) : this(1, content, handler)

    /**
     * Builds case 5 from the padding and arrangement; cells is not stored, because case 5 always
     * lays out three columns.
     */
    constructor(contentPadding: S, cells: H.a_2, arrangement: Arrangement.Horizontal) :
            this(5, contentPadding, arrangement)

    /**
     * p1 and p2 are cast separately in each branch, so calling a case with parameters of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // These three values are read on every call, whatever the case. alignment feeds the box in
        // cases 18 and 23, emptyValue is the marker that cached slots are compared against by
        // identity, and baseModifier starts each modifier chain.
        val alignment = androidx.compose.ui.b_2.a
        val emptyValue = Z.l_2.a
        val baseModifier = androidx.compose.ui.k_2.V
        when (caseID) {
            0 -> {
                // p2 is converted but its value is not used. The content is always composed here,
                // with no skip check, and Z.e.R(1) supplies the flags instead of p2.
                val composer = p1 as Composer
                (p2 as Number).toInt()

                (arg1 as PickSelectionScope).Content(arg2 as PickSelectionHandler, composer, Z.e.R(1))

                return y_2.a
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()

                // Unlike case 2, this path has no skip check and passes the captured content
                // directly, without wrapping a sheet state.
                PickSelectionMenu(
                    arg2 as PickSelectionHandler, arg1 as h0.a_2,
                    composer, Z.e.R(385)
                )
                return y_2.a
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // This skip check is shared by most composable cases. Only when the two lowest
                // bits of changed are 10 and composer.y() returns true does the branch call
                // composer.e() and compose nothing. For example, changed = 6 (binary 110) may
                // skip, while 7 (111) or 4 (100) always composes.
                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        val sheetState = arg1 as t_2
                        val pickSelectionHandler = arg2 as PickSelectionHandler
                        // The content is built by h0.f_2.b from a j0_2 that captures the same
                        // sheet state and handler, so the menu receives the handler both directly
                        // and inside its content.
                        PickSelectionMenu(
                            pickSelectionHandler,
                            h0.f_2.b(1156688164, j0_2(1, sheetState, pickSelectionHandler), composer),
                            composer, 384
                        )
                    }
                }

                return y_2.a
            }

            3 -> {
                // Case 3 reacts to a drag. The change is passed to W5.l_2.g with the captured
                // F0.c_2, then the drag amount is wrapped in x_2 and handed to o0 of the captured
                // E.S; when o0 is null, the safe call skips it and only the first step runs.
                val change = p1 as E0.r_2
                val dragAmount = (p2 as r0.c_2).a

                W5.l_2.g(arg1 as F0.c_2, change)

                (arg2 as E.S).o0?.h(x_2(dragAmount))

                return y_2.a
            }
            4 -> {
                // p1 is a running total. Only its difference from the last recorded total goes to
                // the ScrollScope's a, and the recorded total moves by what a returns. With
                // element 10 and value 25, a gets 15: if it returns 15 the element becomes 25, and
                // if it returns 5 it becomes 15, so the next call with 25 asks for the remaining
                // 10 again.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val accumulated = arg1 as kotlin.jvm.internal.Ref.FloatRef
                val previous = accumulated.element
                accumulated.element = (arg2 as ScrollScope).a(value - previous) + previous
                return y_2.a
            }
            5 -> {
                // Case 5 computes three grid columns. It throws IllegalArgumentException with the
                // given message when d1.a_2.h of the constraints equals Int.MAX_VALUE, because a
                // width that large cannot be split into column sizes.
                val density = p1 as Density
                val constraints = (p2 as d1.a_2).a
                require(d1.a_2.h(constraints) != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }

                // Get the size of the content area after paddings to calculate item and
                // span sizes.
                val padding = arg1 as S
                // Both sides are resolved with Ltr, and their sum, converted by density.A0, is
                // subtracted from the constraint width.
                val startPadding = androidx.compose.foundation.layout.b_2.f(padding, d1.j_2.Ltr)
                val horizontalPadding =
                    androidx.compose.foundation.layout.b_2.e(padding, d1.j_2.Ltr) + startPadding
                val contentSize: Int = d1.a_2.h(constraints) - density.A0(horizontalPadding)

                val arrangement = arg2 as Arrangement.Horizontal
                // The value of arrangement.a(), converted by density.A0, is subtracted twice, once
                // per gap between the three columns. With contentSize 330 and that value at 15,
                // totalGridSize is 300.
                val totalGridSize: Int = contentSize - density.A0(arrangement.a()) * 2

                // Three columns; the remainder goes to the first columns one pixel each.
                val itemSize: Int = totalGridSize / 3
                val extraSpace: Int = totalGridSize % 3

                // With totalGridSize 100, itemSize is 33 and extraSpace is 1, so the sizes become
                // 34, 33 and 33, which still add up to 100.
                val array16 = List(3) {
                    itemSize + if (it < extraSpace) 1 else 0
                }.toIntArray()

                // startIndices starts as zeros and is handed to arrangement.b with the content
                // width and sizes. The returned H.r_2 pairs the sizes with this same array.
                val startIndices = IntArray(array16.size)
                arrangement.b(
                    density, contentSize, array16,
                    d1.j_2.Ltr, startIndices
                )
                return H.r_2(array16, startIndices)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                when {
                    (changed and 0b11) == 0b10 && composer.y() -> {
                        composer.e()
                    }
                    else -> {
                        // The item provider is fetched fresh on every pass by invoking b of the
                        // captured u_2, and the item is identified by the key held in state.a.
                        val itemProvider = (arg1 as u_2).b.invoke() as LazyLayoutItemProvider
                        val state = arg2 as I.t_2

                        var index = state.c
                        val itemCount = itemProvider.c()
                        val key = state.a

                        // Look the item up by key again when the remembered index is stale.
                        if (index >= itemCount
                            || itemProvider.d(index) != key
                        ) {
                            // A result of -1 from itemProvider.a is treated as not found. In that
                            // case state.c keeps its old value and nothing is composed for the
                            // item below.
                            index = itemProvider.a(key)
                            if (index != -1) {
                                state.c = index
                            }
                        }

                        // Each branch brackets its work with composer.H and composer.v and uses a
                        // different number per branch; the not-found branch emits nothing between
                        // them.
                        if (index != -1) {
                            composer.H(-660479623)
                            a3.a_2.d(
                                itemProvider,
                                (arg1 as u_2).a, index, state.a,
                                composer, 0
                            )
                            composer.v()
                        } else {
                            composer.H(-660272047)
                            composer.v()
                        }

                        // The I_2 block is kept in the composer's slot and rebuilt only when
                        // composer.l reports a change for state or the slot still holds
                        // emptyValue. D_2.b then receives it together with the key.
                        val condition = composer.l(state)
                        var effect = composer.g()
                        if (condition || effect === emptyValue) {
                            effect = I_2(13, state)
                            composer.w(effect)
                        }

                        D_2.b(key, effect as Function1<*, *>, composer)
                    }
                }
                return y_2.a
            }
            7 -> {
                // Case 7 wraps the captured u_2 and the measure scope in I.y_2, rewraps the raw
                // constraints in d1.a_2, and calls the captured function with both. It casts the
                // result to MeasureResult, throwing ClassCastException if the function returns
                // anything else.
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as d1.a_2).a

                @Suppress("UNCHECKED_CAST")
                return (arg2 as Function2<Any?, Any?, Any?>).invoke(
                    I.y_2(
                        arg1 as u_2,
                        subcomposeMeasureScope
                    ), d1.a_2(constraints)
                ) as MeasureResult
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // The value from w0_2.v is written into holder.b before the content runs,
                        // so the content, invoked next with the same holder, sees the value
                        // fetched on this pass.
                        val background = w0_2.v(composer)

                        val holder = arg1 as M_2
                        holder.b.value = background
                        (arg2 as h0.a_2).invoke(holder, composer, 0)
                    }
                }

                return y_2.a
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    (changed and 0b11) == 0b10 && composer.y() -> {
                        composer.e()
                    }

                    else -> {
                        // Case 9 runs the captured content only while f of the captured s_2 holds
                        // true. The same Boolean is the key of the reusable group, and the false
                        // branch calls deactivateToEndGroup instead of running the content.
                        val conditionalValue = (arg1 as s_2).f.value as Boolean
                        val booleanInt = conditionalValue

                        composer.startReusableGroup(207, conditionalValue)
                        // derivedValue is the result of composer.changed for the Boolean at this
                        // position, and it is passed to deactivateToEndGroup in the false branch.
                        val derivedValue = composer.changed(booleanInt)
                        composer.H(-869707859)
                        if (booleanInt) {
                            @Suppress("UNCHECKED_CAST")
                            (arg2 as Function2<Any?, Any?, Any?>).invoke(
                                composer, 0
                            )
                        } else {
                            composer.deactivateToEndGroup(derivedValue)
                        }

                        // composer.v pairs with the composer.H call above, and endReusableGroup
                        // with startReusableGroup; both branches reach them.
                        composer.v()
                        composer.endReusableGroup()
                    }
                }

                return y_2.a
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // The text style is k of the Y0_2 that composer.E returns for Z0_2.b. Q.p
                        // wraps the padding and content, h0.f_2.b builds a composable from that,
                        // and X0_2.a receives it with the style.
                        val textStyle = (composer.E(Z0_2.b) as Y0_2).k
                        val content = arg2 as h0.a_2
                        val values = arg1 as PaddingValues

                        X0_2.a(
                            textStyle,
                            h0.f_2.b(-630330208, Q.p(values, content), composer),
                            composer, 48
                        )
                    }
                }

                return y_2.a
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // a of the captured y0_2 is passed as the first argument to the captured
                        // content.
                        val content = (arg2 as y0_2).a
                        (arg1 as h0.a_2).invoke(content, composer, 0)
                    }
                }

                return y_2.a
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // The captured D4.g_2 goes through Q.w0_2.a.a before being passed with the
                        // content to Z.e.a.
                        Z.e.a(
                            Q.w0_2.a.a(arg1 as D4.g_2),
                            arg2 as h0.a_2,
                            composer,
                            8
                        )
                    }
                }

                return y_2.a
            }
            13 -> {
                // There is no skip check here. The J_2 and the content go straight to X0_2.a, with
                // Z.e.R(49) instead of p2 as flags.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                X0_2.a(
                    arg1 as J_2, arg2 as h0.a_2,
                    composer, Z.e.R(49)
                )

                return y_2.a
            }
            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // g0 of the captured U1.n_2 supplies c, which composes the captured T1.j_2
                        // entry.
                        val content = (arg1 as U1.n_2).g0
                        content.c(arg2 as T1.j_2, composer, 0)
                    }
                }

                return y_2.a
            }
            15 -> {
                // With no skip check, the snapshot list and the plain list are passed to W5.l_2.d
                // on every invocation.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                W5.l_2.d(
                    arg1 as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>, arg2 as List<*>,
                    composer, Z.e.R(1)
                )

                return y_2.a
            }
            16 -> {
                // Case 16 forwards the captured i0.e and content to X4.a_2.h unless the skip check
                // holds.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> X4.a_2.h(arg1 as i0.e, arg2 as h0.a_2, composer, 0)
                }

                return y_2.a
            }
            17 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        val entry = arg1 as T1.j_2
                        // The entry's W is cast to U1.h, so an entry holding any other W type
                        // throws here. Its f0 then composes the entry in the captured
                        // AnimatedContentScope.
                        val h = entry.W as U1.h

                        h.f0.i(
                            arg2 as AnimatedContentScope,
                            entry, composer, 0
                        )
                    }
                }

                return y_2.a
            }
            18 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    (changed and 0b11) == 0b10 && composer.y() -> {
                        composer.e()
                    }

                    else -> {
                        val key = arg1 as String
                        // The h0_2 semantics block is cached as in case 6 but keyed on the String
                        // through composer.G, so a new key builds a new block.
                        val condition = composer.G(key)
                        var semanticsBlock = composer.g()
                        if (condition || semanticsBlock === emptyValue) {
                            semanticsBlock = h0_2(key, 4)
                            composer.w(semanticsBlock)
                        }

                        // Q0.l_2.a combines baseModifier, false and the cached block. The result
                        // is the modifier attached to the node emitted below.
                        val modifier = Q0.l_2.a(baseModifier, false, semanticsBlock as Function1<*, *>)

                        // Emit a box node and compose the content into it.
                        val measurePolicy = androidx.compose.foundation.layout.p.e(alignment, false)
                        val currentCompositeKeyHash = composer.z()
                        val map = composer.o()
                        val materializedModifier = l0.d.c(composer, modifier)
                        val nodeFactory = K0.h.b

                        // If composer.F() returns null, the code calls Z.e.A() and then throws
                        // NullPointerException, so no node is emitted.
                        if (composer.F() == null) {
                            Z.e.A()
                            throw NullPointerException()
                        }

                        composer.x()

                        // composer.n() decides between creating a node from K0.h.b through
                        // composer.I and calling composer.p. The same flag also forces the x.a_2.p
                        // call below.
                        if (composer.n()) {
                            composer.I(nodeFactory)
                        } else {
                            composer.p()
                        }

                        // The measure policy, the map from composer.o() and the materialized
                        // modifier are each passed to Z.e.M with their own K0.h entry. The content
                        // then runs before composer.D(), so the node opened by composer.x() wraps
                        // exactly what arg2 composes.
                        Z.e.M(composer, measurePolicy, K0.h.e)
                        Z.e.M(composer, map, K0.h.d)

                        val setCompositeKeyHash = K0.h.f

                        // x.a_2.p runs when composer.n() is true or when composer.g() returns
                        // something other than the hash from composer.z(); with an unchanged hash
                        // it is skipped.
                        if (composer.n() || composer.g() != currentCompositeKeyHash) {
                            x.a_2.p(
                                currentCompositeKeyHash,
                                composer,
                                currentCompositeKeyHash,
                                setCompositeKeyHash
                            )
                        }

                        Z.e.M(composer, materializedModifier, K0.h.c)

                        (arg2 as h0.a_2).invoke(composer, 0)

                        composer.D()
                    }
                }

                return y_2.a
            }
            19 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 3) == 2
                            && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // Case 19 reads c() and a() from the captured i1_2. It passes them to a of
                        // A0_2.a along with the captured DatePickerFormatter and baseModifier
                        // extended by b_2.l with h1_2.f.
                        val defaults = A0_2.a
                        val pickerState = arg1 as i1_2
                        val selectedDate = pickerState.c()
                        val displayMode = pickerState.a()
                        val modifier = androidx.compose.foundation.layout.b_2.l(baseModifier, h1_2.f)

                        defaults.a(
                            selectedDate,
                            displayMode,
                            arg2 as DatePickerFormatter,
                            modifier,
                            composer,
                            27648
                        )
                    }
                }

                return y_2.a
            }
            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // j of the captured Y5_2 is passed along with the content to G5_2.a.
                        G5_2.a(
                            (arg1 as Y5_2).j,
                            arg2 as h0.a_2,
                            composer,
                            0
                        )
                    }
                }

                return y_2.a
            }
            21 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // baseModifier gets the string indicator through layout.a_2.c, then a
                        // graphics block built from W2 over the captured State, then the T2_2
                        // color with the shape from n4_2.a(5). The box from p.a receives this
                        // chain and no content.
                        val modifier = androidx.compose.ui.layout.a_2.c(baseModifier, "indicator")

                        val state = arg1 as State<*>
                        // W2 is rebuilt only when composer.G reports a change for the State object
                        // or the slot holds emptyValue.
                        val condition = composer.G(state)

                        var layerBlock = composer.g()
                        if (condition || layerBlock === emptyValue) {
                            layerBlock = W2(state, 0)
                            composer.w(layerBlock)
                        }

                        val modifier1 = androidx.compose.ui.graphics.a_2.a(
                            modifier, layerBlock as Function1<*, *>
                        )
                        val color = (arg2 as T2_2).c
                        X.q_2.a
                        androidx.compose.foundation.layout.p.a(
                            androidx.compose.foundation.a_2.a(
                                modifier1, color,
                                n4_2.a(5, composer)
                            ), composer, 0
                        )
                    }
                }

                return y_2.a
            }
            22 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // Case 22 builds a similar contentless box labelled indicatorRipple.
                        // t3.c_2.i combines the modifier with the captured Shape, then
                        // foundation.d.a adds the g0_2 and the indication from O3_2.a.
                        val modifier1 =
                            androidx.compose.ui.layout.a_2.c(baseModifier, "indicatorRipple")

                        val modifier2 = t3.c_2.i(
                            modifier1, arg1 as Shape
                        )

                        val indication = O3_2.a(false, 0f, composer, 0, 7)

                        val clickableModifier = androidx.compose.foundation.d.a(
                            modifier2, arg2 as g0_2,
                            indication
                        )

                        androidx.compose.foundation.layout.p.a(
                            clickableModifier, composer, 0
                        )
                    }
                }

                return y_2.a
            }
            23 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // Unlike the other cached blocks, U_2 is built only when the slot holds
                        // emptyValue, with no key check. The block therefore keeps the
                        // MutableState captured on first composition even if a later call passes
                        // another one.
                        var obj1 = composer.g()
                        if (obj1 === emptyValue) {
                            val obj = arg1 as MutableState<*>
                            obj1 = U_2(obj, 7)
                            composer.w(obj1)
                        }

                        // layout.a_2.d applies that block to baseModifier. The result is attached
                        // to the same kind of box node as in case 18, with the captured content
                        // composed into it.
                        val modifier1 = androidx.compose.ui.layout.a_2.d(
                            baseModifier,
                            obj1 as Function1<*, *>
                        )

                        // Emit a box node and compose the content into it.
                        val rememberBoxMeasurePolicy =
                            androidx.compose.foundation.layout.p.e(alignment, false)

                        val currentCompositeKeyHash = composer.z()
                        val map = composer.o()

                        val materializedModifier = l0.d.c(composer, modifier1)
                        val nodeFactory = K0.h.b

                        if (composer.F() == null) {
                            Z.e.A()
                            throw NullPointerException()
                        }

                        composer.x()

                        if (composer.n()) {
                            composer.I(nodeFactory)
                        } else {
                            composer.p()
                        }

                        Z.e.M(composer, rememberBoxMeasurePolicy, K0.h.e)
                        Z.e.M(composer, map, K0.h.d)

                        val setCompositeKeyHash = K0.h.f

                        if (composer.n() || composer.g() != currentCompositeKeyHash) {
                            x.a_2.p(
                                currentCompositeKeyHash,
                                composer,
                                currentCompositeKeyHash,
                                setCompositeKeyHash
                            )
                        }

                        Z.e.M(composer, materializedModifier, K0.h.c)

                        (arg2 as h0.a_2).invoke(composer, 0)

                        composer.D()
                    }
                }

                return y_2.a
            }
            24 -> {
                // The v_2 and the content go unconditionally to
                // AndroidCompositionLocals_androidKt.a, with Z.e.R(1) as flags.
                val composer = p1 as Composer
                (p2 as Number).toInt()

                AndroidCompositionLocals_androidKt.a(
                    arg1 as v_2, arg2 as h0.a_2,
                    composer, Z.e.R(1)
                )

                return y_2.a
            }
            25 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        c1.b_2.a

                        @Suppress("UNCHECKED_CAST")
                        val framesData = arg1 as Array<Any?>

                        // The F_2 click handler is rebuilt when composer.l reports a change for
                        // the frames array or the slot is empty, and the counter in arg2 is
                        // captured only at that moment. e0_2.a then receives the handler, nulls
                        // and zero longs for its remaining arguments, and 6.
                        val condition = composer.l(framesData)
                        var onClick = composer.g()

                        if (condition || onClick === emptyValue) {
                            val counter = arg2 as MutableIntState
                            onClick = F_2(1, counter, framesData)
                            composer.w(onClick)
                        }

                        e0_2.a(
                            onClick as Function0<*>,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            6
                        )
                    }
                }

                return y_2.a
            }
            26 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    ((changed and 0b11) == 0b10 && composer.y()) -> {
                        composer.e()
                    }

                    else -> {
                        // Case 26 starts from baseModifier passed through Q0.l_2.a with h1.c_2.Z,
                        // and it caches an h1.i_2 block keyed on the captured h1.t_2, following
                        // the same slot pattern.
                        val modifier = Q0.l_2.a(baseModifier, false, h1.c_2.Z)

                        val layoutCoordinates = arg1 as h1.t_2

                        val condition = composer.l(layoutCoordinates)

                        var lambdaInstance = composer.g()
                        if (condition || lambdaInstance === emptyValue) {
                            lambdaInstance = h1.i_2(layoutCoordinates, 1)
                            composer.w(lambdaInstance)
                        }

                        // Keep the popup invisible until its position can be calculated.
                        val modifier1 = o.c_2.l(
                            androidx.compose.ui.layout.a_2.e(
                                modifier,
                                lambdaInstance as Function1<*, *>
                            ),
                            if (layoutCoordinates.canCalculatePosition) 1f else 0f
                        )

                        // The content comes from t0_2 over the captured MutableState, wrapped by
                        // h0.f_2.b. It runs inside the node before composer.D(), with h1.e.c as
                        // the measure policy.
                        val composableLambdaInstance = h0.f_2.b(
                            606497925,
                            t0_2(arg2 as MutableState<*>, 5),
                            composer
                        )

                        val measurePolicy = h1.e.c

                        val currentCompositeKeyHash = composer.z()
                        val map = composer.o()

                        val materializedModifier = l0.d.c(composer, modifier1)
                        val nodeFactory = K0.h.b

                        if (composer.F() == null) {
                            Z.e.A()
                            throw NullPointerException()
                        }

                        composer.x()

                        if (composer.n()) {
                            composer.I(nodeFactory)
                        } else {
                            composer.p()
                        }

                        Z.e.M(composer, measurePolicy, K0.h.e)
                        Z.e.M(composer, map, K0.h.d)

                        val setCompositeKeyHash = K0.h.f

                        if (composer.n() || composer.g() != currentCompositeKeyHash) {
                            x.a_2.p(
                                currentCompositeKeyHash,
                                composer,
                                currentCompositeKeyHash,
                                setCompositeKeyHash
                            )
                        }

                        Z.e.M(composer, materializedModifier, K0.h.c)

                        composableLambdaInstance.invoke(composer, 6)

                        composer.D()
                    }
                }

                return y_2.a
            }

            else -> {
                // Any caseID not matched above, including negative values and values above 26,
                // lands here. It casts arg1 to y0.J_2 and arg2 to a Map before calling y0.a_2.c.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                when {
                    (changed and 0b11) == 0b10 && composer.y() -> {
                        composer.e()
                    }

                    else -> {
                        y0.a_2.c(
                            arg1 as y0.J_2,
                            arg2 as Map<*, *>,
                            composer, 0
                        )
                    }
                }

                return y_2.a
            }
        }
    }
}
