package com.ralnelin.kredreader.util

/**
 * Eventbus注册注解
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterEventBus
