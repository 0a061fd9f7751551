/*
 * Lets the user pick a file to send, either from files already saved in the app's download folders
 * or through a system picker, and returns the choice to the caller. initView creates the list
 * adapter and binds it to the RecyclerView. initData then builds the file list on an RxJava io
 * thread and hands it to a callback on the main thread. initListener wires the row listener and
 * the system-picker label. returnResult ends the activity with the chosen path.
 */
package com.chat.uikit.chat;

import common.EnvelopeDialogLauncher;

import dispatch.ClickDispatcher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.download2.TaskCallable;

import app.chat.ui.ChannelEventHandler;

import app.chat.ui2.ActivityCallback;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import adapters.FileAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.util.OpenHashSet;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import ui.viewbinding.ChooseFileBinding;

public class ChooseFileActivity extends WKBaseActivity<ChooseFileBinding> {


    public FileAdapter adapter;
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
     * created during construction as a field initializer; its result goes to a callback built with
     * this activity.
     */
    public final ActivityResultLauncher<Intent> pickFileLauncher = registerForActivityResult(new t0_2(3), new ActivityCallback(this));
    /**
     * Holds the list-loading subscription so onDestroy can drop it if the activity closes before
     * loading finishes.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final ChooseFileBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_choose_file, null, false);
        int id = R.id.appFileTv;
        // Each required view is checked in turn, and id is advanced before every check, so when
        // any lookup returns null, id still names the view that was missing.
        if (j_2.c(id, view) != null) {
            id = R.id.appRv;
            RecyclerView appRv = (RecyclerView) j_2.c(id, view);
            if (appRv != null) {
                id = R.id.systemFileTv;
                TextView systemFileTv = (TextView) j_2.c(id, view);
                if (systemFileTv != null) {
                    return new ChooseFileBinding((LinearLayout) view, appRv, systemFileTv);
                }
            }
        }
        // Reached only when a required view is absent; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        super.initData();
        TaskCallable taskCallable = new TaskCallable(this, 2);
        ObservableFromCallable<ArrayList<File>> observable = new ObservableFromCallable<>(taskCallable);
        // The callable runs on Schedulers.io() so file scanning stays off the UI thread; observeOn
        // moves delivery of the ArrayList<File> back to the main thread before it reaches the
        // callback. Errors go to a separate handler, and completion does nothing.
        io.reactivex.rxjava3.disposables.Disposable subscribe = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ActivityCallback(this), new ChannelEventHandler(19), Functions.EMPTY_ACTION);
        disposables.add(subscribe);
    }


    @Override
    public final void initListener() {
        super.initListener();
        // adapter is only assigned in initView, so this line needs initView to have run first or
        // it dereferences null.
        adapter.listener = new ActivityCallback(this);
        EnvelopeDialogLauncher.setClickListener(wkVBinding.systemFileTv, new ClickDispatcher(this, 16));
    }


    @Override
    public final void initView() {
        super.initView();
        ArrayList<File> datas = new ArrayList<>();
        adapter = new FileAdapter(R.layout.item_app_file, 0, datas);
        wkVBinding.appRv.setAdapter(adapter);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // empties the container without marking it disposed
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
    }


    public final void returnResult(String path, boolean isApp) {
        // A null or empty path returns without setting a result, so the activity stays open and
        // nothing is delivered.
        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent();
        intent.putExtra("paths", path);
        intent.putExtra("isApp",isApp);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void setTitle(final TextView titleTv) {
        super.setTitle(titleTv);
        // Resolves to the CharSequence overload of Activity.setTitle, which shows the localized
        // title.
        setTitle(getString(R.string.choose_file_title));
    }

    /**
     * Walks root depth-first and appends to out every regular file whose name starts with "d_",
     * the prefix FileDetailActivity puts on the files it downloads. For example, a tree holding
     * a/d_x.pdf and a/y.pdf adds only d_x.pdf.
     */
    public static void collectAppFiles(File root, ArrayList<File> out) {
        File[] children = root.listFiles();
        // listFiles returns null when root is not a directory or cannot be read, so such a folder
        // adds nothing instead of throwing.
        if (children == null) return;
        for (File f : children) {
            if (f.isFile()) {
                if (f.getName().startsWith("d_")) out.add(f);
            } else if (f.isDirectory()) {
                collectAppFiles(f, out);
            }
        }
    }
}
