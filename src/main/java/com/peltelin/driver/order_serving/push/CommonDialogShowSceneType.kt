/*
 * Scene codes compared with the scene field of dialog-result pushes.
 */
package com.peltelin.driver.order_serving.push

@Retention(AnnotationRetention.SOURCE)
annotation class CommonDialogShowSceneType {

    companion object {

        const val SCENE_TYPE_PICK_UP: Int = 1

    }
}
