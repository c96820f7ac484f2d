package com.peltelin.driver

import androidx.fragment.app.FragmentActivity

/** The home page: the launcher activity that hosts the app's screens. */
class MainActivity : FragmentActivity()
