package com.didi.drn.datamodel

/** The arguments a DRN container was opened with. */
class DRNInstanceInfo
