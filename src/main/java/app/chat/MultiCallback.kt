/*
 * Implements many callback interfaces in one class. The integer type picks a branch inside methods
 * that several interfaces share, and target holds the object each branch casts to and acts on.
 * Constructors set both together: some fix the type themselves (4, 8, 17), and the one-argument
 * constructor picks the target container by type. Every method assumes target has the class its
 * branch expects, so a wrong pairing fails at the cast when the callback fires. The branches cover
 * config and module requests, menu presenter callbacks, window insets for panels, app bars and
 * bottom sheets, plus several helpers acting on library objects.
 */
package app.chat

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.rx.n_2
import collection.IndexList
import com.alibaba.fastjson.JSON
import com.bugsnag.android.e0_2
import com.bugsnag.android.l4_2
import com.bugsnag.android.p_2
import com.bugsnag.android.y_2
import com.chat.base.common.ConfigCallback
import com.chat.base.config.ApiConfig
import com.chat.base.config.SharedConfig
import com.chat.base.entity.AppModule
import com.chat.base.entity.WKAPPConfig
import com.chat.base.views.EmojiPanelView
import com.effective.android.panel.view.PanelSwitchLayout
import com.google.android.exoplayer2.source.hls.s_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.w_2
import d.f0
import d.m0_2
import ea.c1_2
import ea.d1_2
import ea.u0_2
import listener.ActionCallback
import listener.ChangeListener
import listener.RequestListener
import module.ModuleCallback
import app.menu.ListUtils
import utils.ScreenUtils
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects

/**
 * One callback object for several listeners: [type] selects the behaviour and [target] holds
 * the object it acts on.
 */
class MultiCallback : RequestListener, y_2, n4.a_2<Any>, ChangeListener, OnApplyWindowInsetsListener,
    u0_2<s_2>, com.google.android.material.internal.g_2, ActionCallback, MenuBuilder.Callback,
    MenuPresenter.Callback {

    /**
     * Set once by every constructor. It picks the branch in onError2, onSuccess,
     * onMenuItemSelected, onMenuModeChange and onApplyWindowInsets.
     */
    @JvmField
    val type: Int

    /**
     * Starts null and stays null with the (type, flag) constructor unless it is assigned from
     * outside, so methods that cast it need it set first.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 4. If the service lookup throws a RuntimeException or yields no ConnectivityManager,
     * target becomes l4_2.c; otherwise target is an e0_2 holding the manager and the callback.
     */
    constructor(context: Context, callback: p_2) {
        type = 4
        var manager: ConnectivityManager? = null
        try {
            manager = context.getSystemService("connectivity") as? ConnectivityManager
        } catch (e: RuntimeException) {
        }
        target = if (manager == null) l4_2.c else e0_2(manager, callback)
    }

    /**
     * Type 17 keeps the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) {
        type = 17
        target = group.overlay
    }

    constructor(panel: EmojiPanelView, view: EmojiPanelView) {
        type = 8
        // Type 8 stores the first panel as target.
        target = panel
    }

    constructor(type: Int) {
        this.type = type
        // Type 20 gets an empty immutable map, type 29 an empty ArrayDeque, and every other type
        // an IndexList built with 2.
        target = when (type) {
            20 -> ImmutableMap.of<Any, Type>()
            29 -> ArrayDeque<t3.c_2>(0)
            else -> IndexList(2)
        }
    }

    private fun skipMenu(menu: MenuBuilder) {}
    fun reload() {}

    /**
     * No type branch here: target must be an n_2, whose e and f fields build the returned i_2.
     */
    override fun a(): Any {
        val factory = target as n_2
        return com.bumptech.glide.load.engine.i_2(
            factory.e as com.bumptech.glide.load.engine.m_2,
            factory.f as w_2
        )
    }

    /**
     * Only adds, and stores the index as given; add=false leaves the list unchanged.
     */
    fun applyIndex(index: Int, add: Boolean) {
        val list = target as IndexList
        if (add) list.add(index)
    }

    /**
     * c, e and f all delegate to a y_2 target inside runCatching. A failure in c is swallowed, e
     * falls back to true and f to unknown.
     */
    override fun c() {
        runCatching {
            (target as y_2).c()
        }
    }

    /**
     * The target itself, not the wrapper argument, is passed to the d method of its C field.
     */
    override fun d(wrapper: s_2) {
        val m2 = target as com.google.android.exoplayer2.source.hls.m_2
        m2.C.d(m2)
    }

    override fun e(): Boolean {
        return runCatching {
            (target as y_2).e()
        }.getOrDefault(true)
    }

    override fun f(): String {
        return runCatching {
            (target as y_2).f()
        }.getOrDefault("unknown")
    }

    /**
     * The view is hidden only while it has a parent, but the target state is set to 0 in both
     * cases.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as StateTarget).updateState(0)
    }

    /**
     * i(false) runs only when o(typeface) returns true.
     */
    override fun i(typeface: Typeface) {
        val helper = target as com.google.android.material.internal.c_2
        if (helper.o(typeface)) {
            helper.i(false)
        }
    }

    /**
     * E is decremented on each call and the method returns while it stays above zero, so only the
     * call that brings it to zero or below builds the groups.
     */
    fun buildTrackGroups() {
        val m2 = target as com.google.android.exoplayer2.source.hls.m_2
        m2.E--
        if (m2.E > 0) {
            return
        }
        // The first pass sums each stream's V.c to size the array, and the second copies the
        // groups in stream order. Streams with 2 and 1 groups give an array of 3, filled at 0, 1
        // and then 2.
        var totalSampleStreams = 0
        for (sampleStream in m2.G) {
            sampleStream.a()
            totalSampleStreams += sampleStream.V.c
        }
        val trackGroups = arrayOfNulls<c1_2>(totalSampleStreams)
        var trackGroupIndex = 0
        for (sampleStream in m2.G) {
            sampleStream.a()
            val trackGroupCount = sampleStream.V.c
            for (j in 0 until trackGroupCount) {
                sampleStream.a()
                trackGroups[trackGroupIndex++] = sampleStream.V.a(j)
            }
        }
        // F is assigned before C.g is called with the target.
        m2.F = d1_2(*trackGroups)
        m2.C.g(m2)
    }

    fun scaleMatrix(f: Float, ppx: Float, ppy: Float) {
        val attacher = target as ee.o_2
        // Scaling applies when e() is below g, or whenever f is below 1, so a shrink goes through
        // even at or past g.
        if (attacher.e() < attacher.g || f < 1f) {
            attacher.y.postScale(
                f,
                f,
                ppx,
                ppy
            )
            attacher.a()
        }
    }

    fun onKeyboardHeightChanged(height: Int) {
        SharedConfig.getInstance().getInt("moments_keyboardHeight")
        val heightPixels = ScreenUtils.displayMetrics.heightPixels
        ScreenUtils.dp(48f)
        // Any positive height counts as shown. Zero or below marks the keyboard hidden.
        val visible = height > 0
        val pe = target as EmojiPanelView
        val wasVisible = pe.keyboardShown
        // keyboardShown is overwritten on every call, even when the value does not change.
        pe.keyboardShown = visible
    }

    /**
     * Needs the type 29 deque. Synchronized so concurrent calls take turns on the deque. Fields b
     * and c are cleared before the wrapper is queued.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun recycle(wrapper: t3.c_2) {
        wrapper.b = null
        wrapper.c = null
        (target as ArrayDeque<t3.c_2>).offer(wrapper)
    }

    /**
     * Needs the type 20 map. A mapped variable is resolved through the resolver, and an unmapped
     * variable with no bounds is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveTypeVariable(
        typeVariable: TypeVariable<*>,
        resolver: com.google.common.reflect.f_2
    ): Type {
        val variable = com.google.common.reflect.g_2(typeVariable)
        val map = target as ImmutableMap<Any, Type>
        val mappedType = map[variable]
        if (mappedType == null) {
            val bounds = typeVariable.bounds
            if (bounds.isEmpty()) {
                return typeVariable
            }
            // Unmapped variables are resolved through their bounds.
            val newBounds = com.google.common.reflect.j_2(resolver).c(bounds)
            // When u_2.a is true and resolving left the bounds equal, the original variable is
            // returned instead of a new one.
            if (com.google.common.reflect.u_2.a && Arrays.equals(bounds, newBounds)) {
                return typeVariable
            }
            return com.google.common.reflect.y_2
                .e(typeVariable.genericDeclaration, typeVariable.name, newBounds)
        }
        return com.google.common.reflect.j_2(resolver).b(mappedType)
    }

    /**
     * Type 6 reports to an optional ConfigCallback with the code first. Any other type needs a
     * ModuleCallback and passes the message first.
     */
    override fun onError2(code: Int, message: String) {
        when (type) {
            6 -> {
                val callback = target as ConfigCallback?
                if (null != callback) {
                    callback.onResult(code, message, null)
                }
            }
            else -> {
                val callback = target as ModuleCallback
                callback.onResult(message, code, null)
            }
        }
    }

    /**
     * Close and submenu callbacks treat target as f0 whatever the type.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val callback = target as f0
        callback.r(menu)
    }

    /**
     * Always returns false; type 18 only casts the target to NavigationView.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (type) {
            18 -> {
                target as NavigationView
                return false
            }
            else -> {
                return false
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when (type) {
            18 -> {}
            else -> {
                // While the overflow menu shows, the panel is reported closed. Otherwise
                // onMenuOpened follows only if onPreparePanel(0, null, menu) returns true.
                val bar = target as m0_2
                val overflowMenuShowing = bar.a.isOverflowMenuShowing
                val cb = bar.b
                if (overflowMenuShowing) {
                    cb.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                } else if (cb.onPreparePanel(0, null, menu)) {
                    cb.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
        }
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val callback = target as f0
        val cb = callback.x_2.callback
        // A null callback is skipped, but true is still returned.
        cb?.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (type) {
            // The config is saved through ApiConfig before the optional callback receives 200.
            6 -> {
                val param = result as WKAPPConfig
                ApiConfig.saveAppConfig(param)
                val callback = target as ConfigCallback?
                if (null != callback) {
                    callback.onResult(200, "", param)
                }
            }
            else -> {
                // Merges the server list with the saved app_module JSON. Status 2 is checked,
                // status 0 unchecked, and any other status copies checked from a saved module with
                // the same sid. When nothing was saved, checked is false. Saved sid a checked plus
                // server a with status 1 keeps a checked; with several matches, the last one wins.
                val models = result as List<AppModule>
                val string = SharedConfig.getInstance().getString("app_module")
                var moduleList: List<AppModule> = ArrayList()
                if (!TextUtils.isEmpty(string)) moduleList =
                    JSON.parseArray(string, AppModule::class.java)
                val models1 = ArrayList<AppModule>()
                if (ListUtils.isNotEmpty(models)) {
                    for (model in models) {
                        val newModule = AppModule()
                        newModule.setName(model.name)
                        newModule.setDesc(model.desc)
                        newModule.setSid(model.sid)
                        newModule.setStatus(model.status)
                        if (model.status == 2) {
                            newModule.setChecked(true)
                        } else if (model.status == 0) {
                            newModule.setChecked(false)
                        } else {
                            if (ListUtils.isNotEmpty(moduleList)) {
                                for (tempModule in moduleList) {
                                    if (tempModule.sid.equals(model.sid))
                                        newModule.setChecked(tempModule.checked)
                                }
                            } else {
                                newModule.setChecked(false)
                            }
                        }
                        models1.add(newModule)
                    }
                }
                // The merged list replaces the saved JSON before the callback, so the next merge
                // reads these flags. When ListUtils reports the server list empty, an empty list
                // is saved.
                val json = JSON.toJSONString(models1)
                SharedConfig.getInstance().putString("app_module", json)
                val callback = target as ModuleCallback
                callback.onResult("", 200, models1)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            9 -> {
                // While the keyboard and the navigation bar are both visible, the bar inset is
                // subtracted: 900 minus 48 gives 852.
                val ime = insets.isVisible(WindowInsetsCompat.Type.ime())
                var imeBottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationBar = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                val navigationBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                if (ime && navigationBar) {
                    imeBottomInset -= navigationBarInset
                }
                val panelSwitch = target as PanelSwitchLayout
                // A visible keyboard reporting zero height falls back to t8.a_2.a for the context.
                if (ime && imeBottomInset == 0) {
                    imeBottomInset = t8.a_2.a(panelSwitch.context)
                }
                s8.b_2.f(
                    "PanelSwitchLayout#WindowInsetsListener",
                    "KeyBoardHeight : $imeBottomInset，isShow $ime"
                )
                // Layout work runs only when the height differs from O. The target height is
                // PanelSwitchLayout.a's value (0 without measurer C) plus the keyboard height.
                if (imeBottomInset != panelSwitch.O) {
                    val cacheValue = t8.a_2.c(PanelSwitchLayout.e(panelSwitch))
                    val measurer = panelSwitch.C
                    val panelTargetHeight =
                        (if (measurer != null) PanelSwitchLayout.a(measurer.h, panelSwitch, measurer) else 0) +
                            imeBottomInset
                    PanelSwitchLayout.f(
                        panelSwitch,
                        imeBottomInset,
                        panelTargetHeight,
                        cacheValue
                    )
                    s8.b_2.f("PanelSwitchLayout#WindowInsetsListener", "requestLayout")
                }
                // Only this branch also passes the insets to the view's default handling.
                return ViewCompat.onApplyWindowInsets(v, insets)
            }
            12 -> {
                val abl = target as AppBarLayout
                // Insets are kept only when the app bar fits system windows, otherwise null is
                // stored. Layout is requested only when the stored value changes.
                val newInsets = if (abl.fitsSystemWindows) insets else null
                if (!Objects.equals(abl.r, newInsets)) {
                    abl.r = newInsets
                    abl.setWillNotDraw(!(abl.I != null && abl.topInset > 0))
                    abl.requestLayout()
                }
                return insets
            }
            else -> {
                val dialog = target as com.google.android.material.bottomsheet.g_2
                val oldCallback = dialog.y
                // The previous y callback is removed before a new one is built from u and these
                // insets, so repeated inset passes leave a single callback registered.
                if (oldCallback != null) {
                    dialog.p.k0.remove(oldCallback)
                }
                val edgeCallback = com.google.android.material.bottomsheet.f_2(dialog.u, insets)
                dialog.y = edgeCallback
                edgeCallback.e(dialog.window)
                val behavior: BottomSheetBehavior<*> = dialog.p
                val callback = dialog.y
                val callbacks = behavior.k0
                // The contains check stops the same callback from being added twice.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
                return insets
            }
        }
    }
}
