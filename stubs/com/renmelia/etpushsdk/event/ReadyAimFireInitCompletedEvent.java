// Stands in for the push SDK's event: readyAimFire has finished.
package com.renmelia.etpushsdk.event;

public class ReadyAimFireInitCompletedEvent {
}
