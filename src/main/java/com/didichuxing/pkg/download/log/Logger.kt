package com.didichuxing.pkg.download.log

/** The logger that the app hands the offline-package download. */
interface Logger
