/*
 * Acts as a two-argument function whose behavior depends on kind. Kinds 0 and 1 call a composable
 * with the held flag and value. Kind 2, set by the second constructor, is a fold step that adds
 * coroutine context elements to an accumulator. In that fold, copyable elements are looked up by
 * key in the leftover context held in value; on a match they are merged and the key is removed
 * from leftover.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import androidx.compose.runtime.Composer

import holders.ContentHolder
import model.ItemData
import androidx.compose.runtime.updateChangedFlags
import widgets.Sections

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CopyableThreadContextElement

class ThreadContextMerger : Function2<Any?, Any?, Any?> {
	// 0 and 1 show a composable, any other kind merges copyable context elements
	val kind: Int
	val value: Any?
	val flag: Boolean

	/**
	 * Kind 0 needs value to be an ItemData and kind 1 a ContentHolder; any other value makes the
	 * cast in invoke throw ClassCastException.
	 */
	constructor(flag: Boolean, value: Any?, changed: Int, kind: Int) {
		this.kind = kind
		this.flag = flag
		this.value = value
	}

	constructor(leftover: Ref.ObjectRef<CoroutineContext>, copyElements: Boolean) {
		this.kind = 2
		this.value = leftover
		this.flag = copyElements
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (kind) {
			0 -> {
				val composer = p1 as Composer
				// p2 is only cast to Int as a type check, and a non-Int throws ClassCastException;
				// the flags passed on come from updateChangedFlags(7) here and from
				// updateChangedFlags(49) in kind 1.
				@Suppress("UNUSED_EXPRESSION")
				(p2 as Int)
				val param = updateChangedFlags(7)
				val obj = value as ItemData
				LinkSaveCoroutine.show(flag, obj, composer, param)
				return Unit
			}
			1 -> {
				val composer = p1 as Composer
				@Suppress("UNUSED_EXPRESSION")
				(p2 as Int)
				val param = updateChangedFlags(49)
				val obj = value as ContentHolder
				Sections.section(flag, obj, composer, param)
				return Unit
			}
			else -> {
				val acc = p1 as CoroutineContext
				val elem = p2 as CoroutineContext.Element
				if (elem !is CopyableThreadContextElement<*>) {
					return acc.plus(elem)
				} else {
					@Suppress("UNCHECKED_CAST")
					val merger = value as Ref.ObjectRef<CoroutineContext>
					val newElement = merger.element[elem.key]
					if (newElement == null) {
						// With flag false the element is added as it is; with flag true,
						// copyForChild gives the accumulator its own copy.
						val copy = if (flag) {
							@Suppress("UNCHECKED_CAST")
							(elem as CopyableThreadContextElement<Any?>).copyForChild()
						} else {
							elem
						}
						return acc.plus(copy)
					} else {
						// Removing the key means a later element with the same key no longer finds
						// a match, e.g. leftover holding A and B keeps only B after an A element
						// is merged.
						merger.element = merger.element.minusKey(elem.key)
						@Suppress("UNCHECKED_CAST")
						return acc.plus((elem as CopyableThreadContextElement<Any?>).mergeForChild(newElement))
					}
				}
			}
		}
	}
}
