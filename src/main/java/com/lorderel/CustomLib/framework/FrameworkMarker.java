/*
 * An empty final class with no members or behaviour.
 */
package com.lorderel.CustomLib.framework;

public final class FrameworkMarker {}
