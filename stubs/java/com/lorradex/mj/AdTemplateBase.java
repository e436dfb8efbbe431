package com.lorradex.mj;

import com.lorradex.ab.TemplateContext;

/**
 * Stand-in for the ad SDK's template base class (the ad SDK is an ad service and is not rebuilt): the members that
 * {@code com.lorradex.template.AdTemplates} overrides and calls. The SDK's template registry is not rebuilt, so
 * {@link #templateAt(int)} has no template to give.
 */
public abstract class AdTemplateBase {

    public abstract String getTemplate(TemplateContext context, int type, int index);

    protected String templateAt(int index) {
        return null;
    }
}
