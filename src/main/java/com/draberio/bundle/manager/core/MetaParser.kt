/*
 * Loads a bundle's meta.json from the app's bundle directory into a DrnBundleMeta and makes its
 * relative paths absolute. It reads each submodule's own meta.json to find the file the submodule
 * names, then copies that file's full path onto the submodule entry. convertMetaJsonToBean returns
 * null when the file is absent or Gson fails.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.utils.PathUtils
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.util.Logger
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.google.gson.Gson
import java.io.File

internal object MetaParser {

    fun getBundleListResult(bundleName: String, bundleVersion: String): DrnBundleMeta? {
        val rootDirectory = PathUtils.drnBundlesPath(DRNBundleManager.context)
        val metaFilePath =
            "$rootDirectory/$bundleName/${bundleVersion}/meta.json"
        val mainMeta: DrnBundleMeta? = convertMetaJsonToBean(metaFilePath)
        if (mainMeta == null) {
            Logger.e("mainMeta == null, metaFilePath = $metaFilePath")
            return null
        }

        // A missing sub meta or an unmatched file name is only logged; that submodule keeps its
        // old path and the loop continues.
        mainMeta.subModules.forEach { subModule ->
            val subMetaFilePath =
                "$rootDirectory/${subModule.name}/${subModule.version}/meta.json"
            val subMeta = convertMetaJsonToBean(subMetaFilePath)
            subMeta?.apply {
                val subModuleJsPath =
                    files.find { it.name == subModule.fileName }?.path
                if (subModuleJsPath.isNullOrEmpty()) {
                    Logger.e("${this.name}, subModule?.path.isNullOrEmpty()")
                } else {
                    subModule.path = "$rootDirectory/${this.name}/${this.version}/$subModuleJsPath"
                }
            } ?: Logger.e("subMeta == null, subMetaFilePath = $subMetaFilePath")
        }

        // Paths are rewritten in place, e.g. js/a.js in bundle x version 1 becomes
        // rootDirectory/x/1/js/a.js.
        mainMeta.files.forEach {
            it.path = "$rootDirectory/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }
        mainMeta.nativeFiles.forEach {
            it.path = "$rootDirectory/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }

        return mainMeta
    }

    fun convertMetaJsonToBean(filePath: String): DrnBundleMeta? {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) {
            return null
        }

        // Read errors are thrown from here to the caller, since only the Gson parse is inside the
        // try.
        val content = file.readText()
        return try {
            Gson().fromJson(content, DrnBundleMeta::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("convertMetaJsonToBean, filePath, e = ${e.message}")
            return null
        }
    }
}
