/*
 * Supplies the audio directory inside the app's files dir, creating it on each call when absent.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.DriverApplication
import java.io.File

object AudioDirFactory : () -> File {
    override fun invoke(): File {
        return File(DriverApplication.getInstance().filesDir, "hh_audio_dir")
            .apply { mkdirs() }
    }
}
