package com.belnerel.lib_core.api

/**
 * Base of the response types of the live backend's requests; each subclass holds the fields of
 * its reply.
 */
open class BaseResponseData
