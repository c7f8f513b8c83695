/*
 * Reacts to match events and queues Compose remember-observer notifications, depending on which
 * constructor built the instance, since its eight untyped fields change meaning with the
 * constructor. Built from the view models, a Context and Compose states, most match handlers save
 * the current match state as "match_current", may vibrate or play a sound, and then share the
 * match with an event tag. Built from a mutable set, addPending and flushPending order deferred
 * items into the forgetting list, and addRemembered collects remembered observers.
 * dispatchRememberObservers must run before dispatchAbandons, because it removes each notified
 * observer from the abandon set that dispatchAbandons empties.
 */
package app.match.listener

import android.accounts.Account
import android.content.Context
import android.os.Trace
import android.util.Log
import androidx.collection.MutableIntList
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.card.SessionState
import app.card.VibrationPatterns
import app.common.MatchStorageUtils
import java.util.Collections
import nl.lanlano.shared.Match.MatchListener
import nl.lanlano.whistle.R
import com.google.android.gms.signin.SignInOptions

/**
 * Each method casts the fields to the types one constructor stores, so a match handler called on a
 * set-built instance, or a dispatch method called on a view-model-built one, fails with
 * ClassCastException.
 */
class MatchEventHandler : MatchListener {

    /**
     * Holds the MatchViewModel for match events, the abandon set for dispatch, an Account in the
     * first constructor, or a list in the second.
     */
    @JvmField val target: Any?
    @JvmField val match: Any?
    @JvmField val context: Any?
    @JvmField val stateHolder: Any?
    @JvmField var secondaryState: Any? = null
    /**
     * Deferred items kept in parallel with pendingIndices and pendingOrder, so position i in all
     * three lists describes one entry and every add or remove must touch all three.
     */
    @JvmField val pendingList: Any?
    @JvmField val pendingIndices: Any?
    @JvmField var pendingOrder: Any? = null

    /**
     * Keeps the account and a read-only view of the given set, and gives context a separate
     * snapshot of the same elements.
     */
    constructor(account: Account?, set: Set<Any?>?, secondaryState: String?, pendingList: String?) {
        val initialIndices = SignInOptions.zaa
        target = account
        // A null set becomes the empty set, so the HashSet copy below always has a collection to
        // copy.
        match = if (set == null) Collections.emptySet<Any?>() else Collections.unmodifiableSet(set)
        stateHolder = Collections.emptyMap<Any, Any>()
        this.secondaryState = secondaryState
        this.pendingList = pendingList
        pendingIndices = initialIndices
        // The copy is taken from match, which is a view of the caller's set, so later changes to
        // that set show in match but not in context.
        val set1 = HashSet(match as Collection<Any?>)
        // stateHolder is the empty map assigned above, so the loop body never runs and context is
        // built from match alone.
        val iterator = (stateHolder as Map<*, *>).values.iterator()
        while (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
        context = Collections.unmodifiableSet(set1)
    }

    /**
     * Stores every argument as given, with no copying or null handling.
     */
    constructor(secondaryState: String?, pendingList: String?, target: ArrayList<Any?>?, match: String?, context: String?, stateHolder: String?, pendingIndices: String?, pendingOrder: Any?) {
        this.secondaryState = secondaryState
        this.pendingList = pendingList
        this.target = target
        this.match = match
        this.context = context
        this.stateHolder = stateHolder
        this.pendingIndices = pendingIndices
        this.pendingOrder = pendingOrder
    }

    /**
     * The constructor used for match events; the five Compose states are written only by
     * onCardEndedWarning.
     */
    constructor(matchViewModel: MatchViewModel, authViewModel: AuthViewModel, context: Context, stateHolder: MutableState<Boolean>, secondaryState: MutableState<String>, pendingList: MutableState<Boolean>, pendingIndices: MutableState<Boolean>, pendingOrder: androidx.compose.runtime.MutableIntState) {
        target = matchViewModel
        match = authViewModel
        this.context = context
        this.stateHolder = stateHolder
        this.secondaryState = secondaryState
        this.pendingList = pendingList
        this.pendingIndices = pendingIndices
        this.pendingOrder = pendingOrder
    }

    /**
     * The abandon set is kept by reference, so observers the caller adds to it are visible here.
     * secondaryState is left null.
     */
    constructor(target: MutableSet<Any?>) {
        this.target = target
        match = ArrayList<Any?>()
        context = ArrayList<Any?>()
        stateHolder = ArrayList<Any?>()
        pendingList = ArrayList<Any?>()
        pendingIndices = MutableIntList()
        pendingOrder = MutableIntList()
    }

    /**
     * Most handlers follow this pattern: log, save the view model's match state, then call
     * shareMatch with a tag naming the event.
     */
    override fun onPeriodSwitch() {
        Log.d("MatchListener", "onPeriodSwitch")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        // Every saving handler in this class uses the same "match_current" name.
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodSwitch")
    }

    override fun onCardUpdated() {
        Log.d("MatchListener", "onCardUpdated")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "CardUpdated")
    }

    override fun onPeriodRemoved() {
        Log.d("MatchListener", "onPeriodRemoved")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodRemoved")
    }

    /**
     * Before the reset state is saved and shared, it copies usePenaltyCornerCountdownTimer from
     * the stored settings into penaltyShootout.
     */
    override fun onMatchReset() {
        Log.d("MatchListener", "onMatchReset")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        val authViewModel = match as AuthViewModel
        matchState.penaltyShootout = authViewModel.getAppDataRepository().getAppData().settings.usePenaltyCornerCountdownTimer
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(authViewModel, "Reset")
    }

    override fun onCardAdded() {
        Log.d("MatchListener", "onCardAdded")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "CardAdded")
    }

    /**
     * Shares without saving the match state first, unlike most handlers.
     */
    override fun onMatchRelaunched() {
        Log.d("MatchListener", "onMatchRelaunched")
        val authViewModel = match as AuthViewModel
        (target as MatchViewModel).shareMatch(authViewModel, "Relaunched")
    }

    override fun onPeriodPauseEnded() {
        Log.d("MatchListener", "onPeriodPauseEnded")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodPauseEnded")
    }

    override fun onMatchInjuryTimer() {
        Log.d("MatchListener", "onMatchInjuryTimer")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "Injury")
    }

    /**
     * Each observer is removed from the set before onAbandoned() is called. If a callback throws,
     * the observers not yet reached stay in the set, and the finally block still closes the trace
     * section. An empty set opens no trace section.
     */
    fun dispatchAbandons() {
        val target = target as MutableSet<Any?>
        if (target.isNotEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = target.iterator()
                while (iterator.hasNext()) {
                    // The cast comes before the remove, so an entry that is not a RememberObserver
                    // stays in the set when the exception is thrown.
                    val rememberObserver = iterator.next() as RememberObserver
                    iterator.remove()
                    rememberObserver.onAbandoned()
                }
            } finally {
                Trace.endSection()
            }
            return
        }
    }

    /**
     * Alerts only when the period at index currentPeriod - 1 is active, so currentPeriod counts
     * from 1. For example, currentPeriod 2 checks periods[1].
     */
    override fun onPeriodEnded() {
        Log.d("MatchListener", "onPeriodEnded")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        if ((matchState.periods[matchState.currentPeriod - 1] as SessionState).isActive) {
            // A vibration failure is caught and logged, so the sound check and the share below
            // still run.
            if (matchViewModel.vibrationEnabled) {
                try {
                    matchViewModel.vibrator!!.vibrate(VibrationPatterns.triplePulse)
                } catch (e: Exception) {
                    Log.e("MatchListener", "Match.onPeriodEnded: Error when trying to vibrate!")
                    e.printStackTrace()
                }
            }
            // Sound depends only on the stored useSoundWarning setting, not on vibrationEnabled.
            if ((match as AuthViewModel).getAppDataRepository().getAppData().settings.useSoundWarning) {
                try {
                    matchViewModel.mediaPlayer!!.start()
                } catch (e: Exception) {
                    Log.e("MatchListener", "Match.onPeriodEnded: Error when trying to play sound!")
                    e.printStackTrace()
                }
            }
        }
        // Sharing runs whether or not the period was active.
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodEnded")
    }

    override fun onPeriodPauseEndWarning() {
        Log.d("MatchListener", "onPeriodPauseEndWarning")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        // Vibrates only when both vibrationEnabled and the vibrateOnWarnAtPauseEnd setting are
        // true. This warning never plays a sound.
        if (matchViewModel.vibrationEnabled && (match as AuthViewModel).getAppDataRepository().getAppData().settings.vibrateOnWarnAtPauseEnd) {
            try {
                matchViewModel.vibrator!!.vibrate(VibrationPatterns.doublePulse)
            } catch (e: Exception) {
                Log.e("MatchListener", "Match.onPeriodPauseEndWarning: Error when trying to vibrate!")
                e.printStackTrace()
            }
        }
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodPauseEndWarning")
    }

    override fun onMatchPausedOnStartNextPeriod() {
        Log.d("MatchListener", "onMatchPausedOnStartNextPeriod")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PauseOnStartNextPeriod")
    }

    /**
     * flushPending(Int.MIN_VALUE) moves every pending entry into the forgetting list first,
     * because every order value is at least Int.MIN_VALUE. Neither list is cleared here, so a
     * second call notifies the same objects again.
     */
    fun dispatchRememberObservers() {
        flushPending(Int.MIN_VALUE)
        val list = context as ArrayList<Any?>
        val abandonSet = target as MutableSet<Any?>
        if (list.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val callbackSet = secondaryState as MutableScatterSet<Any?>?
                for (i in list.indices.reversed()) {
                    val obj = list[i]
                    if (obj is RememberObserver) {
                        // Removed from the abandon set so that dispatchAbandons does not also call
                        // onAbandoned() on an observer that has been forgotten.
                        abandonSet.remove(obj)
                        obj.onForgotten()
                    }
                    if (obj is ComposeNodeLifecycleCallback) {
                        // Callbacks found in the C_2 set get onRelease(); all others, including every
                        // callback when that set is null, get onDeactivate().
                        if (callbackSet != null && callbackSet.contains(obj)) {
                            obj.onRelease()
                        } else {
                            obj.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        // Remembered observers are notified in the order addRemembered appended them.
        val list2 = match as ArrayList<Any?>
        if (list2.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                for (i2 in list2.indices) {
                    // Every entry must be a RememberObserver, and addRemembered accepts only that
                    // type.
                    val rememberObserver = list2[i2] as RememberObserver
                    abandonSet.remove(rememberObserver)
                    rememberObserver.onRemembered()
                }
                // This return inside try still runs the finally block, so the trace section is
                // closed.
                return
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Moves every pending entry whose order value is at least threshold into the forgetting list,
     * sorted by order and then index. Example: orders [5, 2, 7], indices [1, 4, 3] and threshold 3
     * move the entries with order 7 and order 5, in that order, and the entry with order 2 stays
     * pending.
     */
    fun flushPending(threshold: Int) {
        val list = pendingList as ArrayList<Any?>
        if (list.isNotEmpty()) {
            var list3: ArrayList<Any?>? = null
            var p1: MutableIntList? = null
            var p2: MutableIntList? = null
            var i = 0
            // The size is read again on each pass because removeAt shrinks the list. i advances
            // only when nothing was removed, so the element that slides into position i is also
            // checked.
            while (i < (pendingOrder as MutableIntList).size) {
                val order = pendingOrder as MutableIntList
                if (threshold <= order.get(i)) {
                    // The same position is removed from all three parallel lists so they stay
                    // aligned.
                    val remove = list.removeAt(i)
                    val d1 = order.removeAt(i)
                    val d2 = (pendingIndices as MutableIntList).removeAt(i)
                    // The result lists are created on the first match only, so nothing is
                    // allocated when no entry qualifies.
                    if (list3 == null) {
                        list3 = arrayListOf(remove)
                        p2 = MutableIntList()
                        p2.add(d1)
                        p1 = MutableIntList()
                        p1.add(d2)
                    } else {
                        list3.add(remove)
                        p2!!.add(d1)
                        p1!!.add(d2)
                    }
                } else {
                    i++
                }
            }
            if (list3 != null) {
                // Sort descending by order, then descending by index
                val p1Clb = p2!!
                val p2Clb = p1!!
                // Exchange sort in O(n²). Each swap moves the item, its order and its index
                // together, so the three lists stay aligned.
                for (i2 in 0 until list3.size - 1) {
                    val i3 = i2 + 1
                    for (i4 in i3 until list3.size) {
                        val c = p1Clb.get(i2)
                        val c2 = p1Clb.get(i4)
                        if (c >= c2) {
                            // When orders are equal, the higher index moves first. For example,
                            // two entries with order 4 and indices 2 and 6 end up with index 6
                            // before index 2.
                            if (c2 == c && p2Clb.get(i2) < p2Clb.get(i4)) {
                                val obj = list3[i2]
                                list3[i2] = list3[i4]
                                list3[i4] = obj
                                val c3 = p2Clb.get(i2)
                                p2Clb.set(i2, p2Clb.get(i4))
                                p2Clb.set(i4, c3)
                                val c4 = p1Clb.get(i2)
                                p1Clb.set(i2, p1Clb.get(i4))
                                p1Clb.set(i4, c4)
                            }
                        } else {
                            val obj2 = list3[i2]
                            list3[i2] = list3[i4]
                            list3[i4] = obj2
                            val c5 = p2Clb.get(i2)
                            p2Clb.set(i2, p2Clb.get(i4))
                            p2Clb.set(i4, c5)
                            val c6 = p1Clb.get(i2)
                            p1Clb.set(i2, p1Clb.get(i4))
                            p1Clb.set(i4, c6)
                        }
                    }
                }
                (context as ArrayList<Any?>).addAll(list3)
            }
            return
        }
    }

    override fun onPeriodTimeExtensionChanged() {
        Log.d("MatchListener", "onPeriodTimeExtensionChanged")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodTimeExtensionChanged")
    }

    /**
     * Refreshes timers with updateTimers2() before saving, so the saved state includes whatever
     * that call changes.
     */
    override fun onMatchFinished() {
        Log.d("MatchListener", "onMatchFinished")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        matchState.updateTimers2()
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        // Uses the same active-period check as onPeriodEnded, but vibrates with the six-pulse
        // pattern.
        if ((matchState.periods[matchState.currentPeriod - 1] as SessionState).isActive) {
            if (matchViewModel.vibrationEnabled) {
                try {
                    matchViewModel.vibrator!!.vibrate(VibrationPatterns.sextuplePulse)
                } catch (e: Exception) {
                    Log.e("MatchListener", "Match.onMatchFinished: Error when trying to vibrate!")
                    e.printStackTrace()
                }
            }
            if ((match as AuthViewModel).getAppDataRepository().getAppData().settings.useSoundWarning) {
                try {
                    matchViewModel.mediaPlayer!!.start()
                } catch (e: Exception) {
                    Log.e("MatchListener", "Match.onMatchFinished: Error when trying to play sound!")
                    e.printStackTrace()
                }
            }
        }
        val authViewModel = match as AuthViewModel
        // The finished-match counter is increased in the stored settings and then saved through
        // saveUserPrefs. onMatchStarted does the same with its own counter.
        authViewModel.getAppDataRepository().getAppData().settings.appReviewFinishedMatches++
        authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().settings)
        // The server update runs only when signed in and the match is shared under a match code.
        // The matchCode!! below relies on this null check.
        if (authViewModel.getAppDataRepository().isLoggedIn && authViewModel.getAppDataRepository().sharingLinkingMatch.matchCode != null && authViewModel.getAppDataRepository().sharingLinkingMatch.sharingMatch) {
            // Sends the match state's toString() text with the "MATCH_FINISH" tag.
            authViewModel.updateMatch(matchViewModel, authViewModel.getAppDataRepository().sharingLinkingMatch.matchCode!!, matchState.toString(), "MATCH_FINISH")
        }
        matchViewModel.shareMatch(authViewModel, "Finished")
    }

    /**
     * Pending entries with order at least threshold are flushed first, so they land in the
     * forgetting list before this item can. The item is deferred only if 0 <= orderValue <
     * threshold; otherwise it is appended directly. Example: with threshold 10, orderValue 3 is
     * deferred, while 10 or -1 goes straight to the forgetting list.
     */
    fun addPending(item: Any?, threshold: Int, indexValue: Int, orderValue: Int) {
        flushPending(threshold)
        if (orderValue in 0 until threshold) {
            (pendingList as ArrayList<Any?>).add(item)
            (pendingIndices as MutableIntList).add(indexValue)
            (pendingOrder as MutableIntList).add(orderValue)
        } else {
            (context as ArrayList<Any?>).add(item)
        }
    }

    /**
     * Vibrates with the triple pulse whenever vibration is enabled, with no period check and no
     * sound.
     */
    override fun onMatchPCCountdownTimerAlert() {
        Log.d("MatchListener", "onMatchPCCountdownTimerAlert")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        if (matchViewModel.vibrationEnabled) {
            try {
                matchViewModel.vibrator!!.vibrate(VibrationPatterns.triplePulse)
            } catch (e: Exception) {
                Log.e("MatchListener", "Match.onMatchPCCountdownTimerAlert: Error when trying to vibrate!")
                e.printStackTrace()
            }
        }
        matchViewModel.shareMatch(match as AuthViewModel, "MatchPCCountdownTimerAlert")
    }

    override fun onMatchPaused() {
        Log.d("MatchListener", "onMatchPaused")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "Paused")
    }

    override fun onMatchScoreAway() {
        Log.d("MatchListener", "onMatchScoreAway")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "ScoreAway")
    }

    override fun onMatchScoreHome() {
        Log.d("MatchListener", "onMatchScoreHome")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "ScoreHome")
    }

    override fun onPeriodAdded() {
        Log.d("MatchListener", "onPeriodAdded")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodAdded")
    }

    /**
     * Checks isEnabled on the current period, where onPeriodEnded checks isActive.
     */
    override fun onPeriodEndWarning() {
        Log.d("MatchListener", "onPeriodEndWarning")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        if (matchViewModel.vibrationEnabled && (matchState.periods[matchState.currentPeriod - 1] as SessionState).isEnabled) {
            try {
                matchViewModel.vibrator!!.vibrate(VibrationPatterns.doublePulse)
            } catch (e: Exception) {
                Log.e("MatchListener", "Match.onPeriodEndWarning: Error when trying to vibrate!")
                e.printStackTrace()
            }
        }
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodEndWarning")
    }

    override fun onSubstitutionAdded() {
        Log.d("MatchListener", "onSubstitutionAdded")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "SubstitutionAdded")
    }

    override fun onPeriodSetToZero() {
        Log.d("MatchListener", "onPeriodSetToZero")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodSetToZero")
    }

    /**
     * The started-match counter is increased and saved before the match state is saved.
     */
    override fun onMatchStarted() {
        Log.d("MatchListener", "onMatchStarted")
        val authViewModel = match as AuthViewModel
        authViewModel.getAppDataRepository().getAppData().settings.appReviewStartedMatches++
        authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().settings)
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        // The running match is saved: the activity's observer sets the background mode that hands it to
        // the match service when the app goes to the background.
        matchViewModel.matchSaved.postValue(true)
        matchViewModel.shareMatch(authViewModel, "Started")
    }

    /**
     * Builds a message from the team name, card type name and player, and writes it and the card
     * type into the Compose states before sharing.
     */
    override fun onCardEndedWarning(card: Card) {
        Log.d("MatchListener", "onCardEndedWarning")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        val appContext = context as Context
        MatchStorageUtils.saveMatch(appContext, matchState, "match_current")
        if (matchViewModel.vibrationEnabled) {
            try {
                matchViewModel.vibrator!!.vibrate(VibrationPatterns.quadPulse)
            } catch (e: Exception) {
                Log.e("MatchListener", "Match.onCardEndedWarning: Error when trying to vibrate!")
                e.printStackTrace()
            }
        }
        val string = appContext.getString(if (card.home) R.string.generic_home_team else R.string.generic_away_team)
        // The team argument is "home" or "away" text taken from card.home.
        val baseString = appContext.resources.getString(R.string.wear_match_message_card_ended_player, string, card.cardType.name, card.player)
        (secondaryState as MutableState<String>).value = baseString
        (pendingList as MutableState<Boolean>).value = false
        (pendingIndices as MutableState<Boolean>).value = true
        (pendingOrder as MutableIntState).intValue = card.cardType.cardType
        (stateHolder as MutableState<Boolean>).value = true
        // Sharing happens after all five states have been written.
        matchViewModel.shareMatch(match as AuthViewModel, "CardEndedWarning")
    }

    override fun onPeriodInTimeExtension() {
        Log.d("MatchListener", "onPeriodInTimeExtension")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodInTimeExtension")
    }

    /**
     * Appends to the remembered list, which exists only in the set constructor.
     * dispatchRememberObservers notifies entries in this order.
     */
    fun addRemembered(observer: RememberObserver) {
        (match as ArrayList<Any?>).add(observer)
    }

    override fun onCardDeleted() {
        Log.d("MatchListener", "onCardDeleted")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "CardDeleted")
    }

    override fun onPeriodPauseSetToZero() {
        Log.d("MatchListener", "onPeriodPauseSetToZero")
        val matchViewModel = target as MatchViewModel
        val matchState = matchViewModel.matchState
        MatchStorageUtils.saveMatch(context as Context, matchState, "match_current")
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodPauseSetToZero")
    }

    /**
     * Shares without saving the match state, like onMatchRelaunched.
     */
    override fun onPeriodTimerCountUpDownSwitch() {
        Log.d("MatchListener", "onPeriodTimerCountUpDownSwitch")
        val matchViewModel = target as MatchViewModel
        matchViewModel.shareMatch(match as AuthViewModel, "PeriodTimerCountUpDownSwitch")
    }
}
