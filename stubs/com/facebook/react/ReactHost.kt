// Stand-in for React Native's new-architecture host (com.facebook.react): a type only.
package com.facebook.react

/**
 * Declares no members, unlike React Native's ReactHost.
 */
interface ReactHost
