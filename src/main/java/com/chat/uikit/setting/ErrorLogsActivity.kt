/*
 * Lists the regular files in the directory whose path comes from w_2.s(), newest first, in a
 * RecyclerView, and asks for storage or media read permissions. initView creates the adapter and
 * initData fills it, so initView has to run before initData. Each row carries the file's
 * modification time, raw size, name, full path and formatted size.
 */
package com.chat.uikit.setting

import android.Manifest
import android.os.Build
import android.widget.TextView

import com.chat.base.base.WKBaseActivity
import com.chat.uikit.R
import com.google.common.reflect.w_2
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File

import app.menu.ListUtils
import appmodules.FileAdapter
import appmodules.FileInfo
import ui.viewbinding.CommonListBinding

class ErrorLogsActivity : WKBaseActivity<CommonListBinding>() {
    /**
     * Assigned in initView and read in initData; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FileAdapter
    override fun getViewBinding(): CommonListBinding {
        return CommonListBinding.inflate(layoutInflater)
    }

    override fun setTitle(tvTitle: TextView?) {
        tvTitle!!.setText(R.string.error_data)
    }

    override fun initView() {
        adapter = FileAdapter(R.layout.item_logger_layout, null)
        initAdapter(wkVBinding.recyclerView, adapter)
    }

    override fun initListener() {

    }
    override fun initData() {
        val path = w_2.s()
        val files = arrayListOf<FileInfo>()
        val file = File(path)
        // The path must be an existing, readable directory, because listFiles() returns null
        // otherwise and the !! then throws.
        for (f in file.listFiles()!!) {
            // Only regular files are listed; subdirectories are skipped and not searched.
            if (f.isFile) {
                val fileSize = w_2.q(File(f.toString()))
                val size = ListUtils.formatFileSize(fileSize)
                // formatFileSize must return non-null for every size, or size!! throws.
                files.add(FileInfo(f.lastModified(), fileSize, f.name, f.toString(), size!!))
            }
        }
        if (ListUtils.isNotEmpty(files)) {
            // Sorts newest first: a file modified at 2000 ms comes before one modified at 1000 ms.
            files.sortByDescending {
                it.getLastDataModified()
            }
        }

        adapter.z(files)
    }

    override fun initPresenter() {
        val des = getString(R.string.file_permissions_des)
        val strFormat = String.format(des, getString(R.string.app_name))
        // Below API 33 the legacy external-storage permissions are requested; on 33 and above the
        // per-media read permissions are requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            RxPermissions(this@ErrorLogsActivity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .g(
                    app.callback.ClickDispatcher(
                        this@ErrorLogsActivity,
                        15,
                        strFormat,
                        chat.util.Dispatcher(this@ErrorLogsActivity, 29)
                    )
                )
        } else {
            RxPermissions(this@ErrorLogsActivity)
                .request(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                .g(
                    app.callback.ClickDispatcher(
                        this@ErrorLogsActivity,
                        15,
                        strFormat,
                        app.remote.MultiActionHandler(this@ErrorLogsActivity, 4)
                    )
                )
        }
    }
}
