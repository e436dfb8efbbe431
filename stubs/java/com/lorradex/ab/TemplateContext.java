package com.lorradex.ab;

/**
 * Stand-in for the ad SDK's template context (the ad SDK, Pangle/GroMore repackaged as com.lorradex, is an ad service
 * and is not rebuilt): only the type that {@code com.lorradex.template.AdTemplates} names.
 */
public class TemplateContext {
}
