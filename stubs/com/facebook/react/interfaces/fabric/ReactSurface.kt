// Stand-in for React Native's surface (com.facebook.react.interfaces.fabric): a type only.
package com.facebook.react.interfaces.fabric

/**
 * Declares no members, unlike React Native's.
 */
interface ReactSurface
