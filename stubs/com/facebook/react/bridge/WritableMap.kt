// Stand-in for React Native's map passed to JS (com.facebook.react.bridge): a type only.
package com.facebook.react.bridge

/**
 * Declares none of React Native's put methods.
 */
interface WritableMap
