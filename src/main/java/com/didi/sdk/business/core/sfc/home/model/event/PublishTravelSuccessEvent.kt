/*
 * PublishTravelSuccessEvent is empty, so only its type tells it apart.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class PublishTravelSuccessEvent {

}
