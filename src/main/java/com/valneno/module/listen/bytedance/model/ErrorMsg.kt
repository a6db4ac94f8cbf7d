package com.valneno.module.listen.bytedance.model

/**
 * The error part of a JDCloudResponse; set instead of data when the listen service refuses a
 * request. No caller reads its content.
 */
class ErrorMsg
