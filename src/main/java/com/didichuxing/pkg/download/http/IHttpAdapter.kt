package com.didichuxing.pkg.download.http

/** The HTTP client that an app may hand the offline-package download; without one the download uses its own. */
interface IHttpAdapter
