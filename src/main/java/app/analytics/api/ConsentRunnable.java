/*
 * Runs one consent-related action for a ConsentSender, with the action chosen by kind. Kind 0
 * calls the sender's dispatch. Kind 1 sends DMA consent settings to the sender's ConsentService,
 * and any other value sends storage consent settings instead. Both send paths report problems
 * through the logger of the sender's MeasurementService rather than throwing.
 */
package app.analytics.api;

import android.os.RemoteException;

public final class ConsentRunnable implements Runnable {
    public final int kind;
    public final ConsentSender prev;

    public ConsentRunnable(ConsentSender consentSender, int i) {
        this.kind = i;
        this.prev = consentSender;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.prev.dispatch();
                return;
            case 1:
                ConsentSender consentSender = this.prev;
                ConsentService consentService = consentSender.consentService;
                // The sender's service field is cast to MeasurementService; a different type there
                // would throw ClassCastException before anything is sent.
                MeasurementService measurementService = (MeasurementService) consentSender.service;
                // With no bound consent service nothing is sent and onSent is not called; only a
                // warning is logged.
                if (consentService == null) {
                    LoggerHolder loggerHolder = measurementService.loggerHolder;
                    MeasurementService.checkLogger(loggerHolder);
                    loggerHolder.logger.warn("Failed to send Dma consent settings to service");
                    return;
                }
                try {
                    consentService.sendDmaConsent(consentSender.consentSettings(false));
                    // onSent runs only after the send call returns without a RemoteException.
                    consentSender.onSent();
                    return;
                } catch (RemoteException e) {
                    LoggerHolder loggerHolder2 = measurementService.loggerHolder;
                    MeasurementService.checkLogger(loggerHolder2);
                    loggerHolder2.logger.error(e, "Failed to send Dma consent settings to the service");
                    return;
                }
            default:
                ConsentSender consentSender2 = this.prev;
                ConsentService consentService2 = consentSender2.consentService;
                MeasurementService measurementService2 = (MeasurementService) consentSender2.service;
                // Same null and failure handling as the DMA branch, but for storage consent.
                if (consentService2 == null) {
                    LoggerHolder loggerHolder3 = measurementService2.loggerHolder;
                    MeasurementService.checkLogger(loggerHolder3);
                    loggerHolder3.logger.warn("Failed to send storage consent settings to service");
                    return;
                }
                try {
                    consentService2.sendStorageConsent(consentSender2.consentSettings(false));
                    consentSender2.onSent();
                    return;
                } catch (RemoteException e2) {
                    LoggerHolder loggerHolder4 = measurementService2.loggerHolder;
                    MeasurementService.checkLogger(loggerHolder4);
                    loggerHolder4.logger.error(e2, "Failed to send storage consent settings to the service");
                    return;
                }
        }
    }
}
