/*
 * Drives native-library packages through download, unpack and load, judging each one by its files
 * under root. init must set root before any other call, since every path is built from it.
 * initJobs first hands each version that no record in SoLoader.records wants to PruneWorkLambda.
 * It then starts one IO coroutine per record still to download, which unpacks and loads just that
 * record once its download succeeds. A record's status rises only on success.
 */
package com.didi.tools.ultron.loader.record

import android.content.Context
import android.os.Build
import com.didi.tools.ultron.loader.AbiMatcher
import com.didi.tools.ultron.loader.EntryNameExtractor
import com.didi.tools.ultron.loader.NativeLibFilter
import com.didi.tools.ultron.loader.PruneWorkLambda
import com.didi.tools.ultron.loader.SoInstaller
import com.didi.tools.ultron.loader.SoLoader
import com.didi.tools.ultron.loader.model.SoItem
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the packages on disk: "<root>/<name>/<version>.zip" once downloaded, "<root>/<name>/<version>/" once
 * unpacked. A record's status is read from there.
 */
internal object RecordManager {
    lateinit var root: File

    fun init(context: Context) {
        root = File(context.filesDir, "ultron")
    }

    fun zipOf(item: SoItem) = File(root, "${item.name}/${item.version}.zip")

    fun dirOf(item: SoItem) = File(root, "${item.name}/${item.version}")

    /**
     * The unpacked directory wins over the zip. For name "a" and version "1", "a/1/" existing
     * gives STATUS_LOAD even if "a/1.zip" is also there. STATUS_LOADED is never read from disk.
     */
    fun record(item: SoItem): Record = Record(item, when {
        dirOf(item).isDirectory -> Record.STATUS_LOAD
        zipOf(item).isFile -> Record.STATUS_RUN
        else -> Record.STATUS_DOWNLOAD
    })

    /** Prunes the packages no record wants, and downloads those not yet here, then runs and loads them. */
    suspend fun initJobs() {
        val wanted = SoLoader.records.map { "${it.item.name}/${it.item.version}" }.toSet()
        // Stripping ".zip" and dropping duplicates makes "1.zip" and "1/" one version. A leftover
        // "2.tmp" keeps its suffix, so it is never wanted.
        root.listFiles()?.forEach { nameDir ->
            nameDir.listFiles()?.map { it.name.removeSuffix(".zip") }?.distinct()?.forEach { version ->
                if ("${nameDir.name}/$version" !in wanted) PruneWorkLambda(SoItem(nameDir.name, version))()
            }
        }
        SoLoader.records.filter { it.status == Record.STATUS_DOWNLOAD }.forEach { record ->
            GlobalScope.launch(Dispatchers.IO) {
                /**
                 * A result of false leaves the record at STATUS_DOWNLOAD with nothing more done
                 * this time.
                 */
                SoInstaller.download(record.item).onSuccess { done ->
                    if (!done) return@onSuccess
                    record.status = Record.STATUS_RUN
                    // Single-element lists let each package go on as soon as its own download
                    // ends.
                    runRecords(listOf(record))
                    loadRecords(listOf(record))
                }.onFailure {
                    SoLoader.logger?.e(SoLoader.tag, "download ${record.item} failed", it)
                }
            }
        }
    }

    /** Unpacks each record's zip: the lib/<abi>/ libraries of the first device ABI that it holds. */
    fun runRecords(list: List<Record>) {
        for (record in list) {
            // Unpacking into "<version>.tmp" and renaming it afterwards means dirOf only ever
            // appears whole, and record reads that as STATUS_LOAD.
            val tmp = File(root, "${record.item.name}/${record.item.version}.tmp")
            try {
                // Clears anything left by an earlier failed attempt.
                tmp.deleteRecursively()
                tmp.mkdirs()
                ZipFile(zipOf(record.item)).use { zip ->
                    val matcher = AbiMatcher(Build.SUPPORTED_ABIS)
                    val byAbi = zip.entries().toList().filter(NativeLibFilter).groupBy { matcher(EntryNameExtractor(it)) }
                    // SUPPORTED_ABIS lists the preferred ABI first. With [arm64-v8a, armeabi-v7a]
                    // and a zip holding only armeabi-v7a, the second is chosen.
                    val abi = Build.SUPPORTED_ABIS.firstOrNull { byAbi.containsKey(it) }
                        ?: throw IllegalStateException("no library for ${Build.SUPPORTED_ABIS.joinToString()}")
                    for (entry in byAbi.getValue(abi)) {
                        // Only the entry's file name is kept, so the libraries land flat in the
                        // directory.
                        File(tmp, File(entry.name).name).outputStream().use { zip.getInputStream(entry).copyTo(it) }
                    }
                }
                if (!tmp.renameTo(dirOf(record.item))) throw IllegalStateException("can't install ${record.item}")
                record.status = Record.STATUS_LOAD
            } catch (e: Exception) {
                // Removing the zip as well means record later gives STATUS_DOWNLOAD and the
                // package is fetched again. The in-memory status is left unchanged.
                tmp.deleteRecursively()
                zipOf(record.item).delete()
                SoLoader.logger?.e(SoLoader.tag, "unpack ${record.item} failed", e)
                SoLoader.track("ultron_so_install", mapOf("name" to record.item.name, "version" to record.item.version, "error" to e.toString()))
            }
        }
    }

    /** Loads every library of each record. */
    fun loadRecords(list: List<Record>) {
        for (record in list) {
            val info = mutableMapOf<String, Any>("name" to record.item.name, "version" to record.item.version)
            try {
                // Throwable is caught because System.load signals failure with
                // UnsatisfiedLinkError, an Error. Libraries that loaded before a failure stay
                // loaded, and the ones after it are skipped.
                dirOf(record.item).listFiles { f -> f.name.endsWith(".so") }?.forEach { System.load(it.absolutePath) }
                record.status = Record.STATUS_LOADED
                info["success"] = 1
            } catch (e: Throwable) {
                SoLoader.logger?.e(SoLoader.tag, "load ${record.item} failed", e)
                info["success"] = 0
                info["error"] = e.toString()
            }
            SoLoader.track("ultron_so_load", info)
        }
    }
}
