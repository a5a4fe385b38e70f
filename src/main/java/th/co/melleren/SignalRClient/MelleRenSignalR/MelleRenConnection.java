/*
 * Connects to a SignalR hub over server-sent events and turns three hub events into price models
 * delivered to listeners. start builds a fresh HubConnection and HubProxy and blocks until the
 * connection finishes starting. The subscribe methods then register handlers on that proxy under
 * event names, two of them suffixed with a user level, and the unsubscribe methods remove the same
 * names. Each handler reads its values by fixed position from the event's JSON arguments and
 * builds a model. The spot and GTA handlers drop updates whose checked values are all zero.
 */
package th.co.melleren.SignalRClient.MelleRenSignalR;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import th.co.melleren.SignalRClient.SignalRFuture;
import th.co.melleren.SignalRClient.SignalRModel.GoldGTASignalRModel;
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel;
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel;
import th.co.melleren.SignalRClient.hubs.HubConnection;
import th.co.melleren.SignalRClient.hubs.HubProxy;
import th.co.melleren.SignalRClient.hubs.Subscription;
import th.co.melleren.SignalRClient.transport.ServerSentEventsTransport;

/**
 * Wraps one SignalR hub connection and its proxy. Call start before subscribing: until then
 * mHubProxy is null, as after a start that fails, and every subscribe or unsubscribe call silently
 * does nothing.
 */
public final class MelleRenConnection {

    /**
     * Replaced on every start. stop acts on whichever connection is current and leaves this field
     * set.
     */
    private HubConnection mHubConnection;
    private HubProxy mHubProxy;

    private final String url;
    private final String hubProxyName;

    public MelleRenConnection(String url, String hubProxyName) {
        this.url = url;
        this.hubProxyName = hubProxyName;
    }

    public final String getHubProxyName() {
        return hubProxyName;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Blocks the calling thread until the start future completes. Each call stops the previous
     * connection and builds a new connection and proxy, so handlers added earlier stay on the
     * previous proxy. A start failure is printed and drops the proxy; an interruption is printed
     * and the thread's interrupt status kept. The method returns normally either way.
     */
    public final void start() {
        // Stopping first keeps a repeated start from leaving the earlier connection running
        // alongside the new one.
        stop();
        mHubConnection = new HubConnection(url);
        mHubProxy = mHubConnection == null ? null : mHubConnection.createHubProxy(hubProxyName);
        // The transport logs through the same logger as the connection it serves.
        ServerSentEventsTransport mTransport = new ServerSentEventsTransport(mHubConnection == null ? null : mHubConnection.getLogger());
        SignalRFuture<Void> signalRFuture = mHubConnection == null ? null : mHubConnection.start(mTransport);
        // A missing future fails with a NullPointerException, as before
        try {
            signalRFuture.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
            // The failed connection stays in mHubConnection, so the next stop or start still
            // disconnects and stops it.
            mHubProxy = null;
        }
    }

    /**
     * Disconnects, then stops, the current connection, and does nothing before the first start.
     * mHubProxy is left set, so later subscribe calls still register on the old proxy.
     */
    public final void stop() {
        if (mHubConnection != null) {
            mHubConnection.disconnect();
        }
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
    }

    public final void subscribeGoldPriceSpot(String userLevel, OnGoldSpotChangeListener listener) {
        if (mHubProxy != null) {
            // The level is appended as text. For example, level "3" gives "setMobileSpotRateLv3",
            // and a null level gives "setMobileSpotRateLvnull". unSubscribeGoldPriceSpot must
            // receive the same level to remove it.
            Subscription sub = mHubProxy.subscribe("setMobileSpotRateLv" + userLevel);
            if (sub != null) {
                sub.addReceivedHandler(it -> {
                    // Expects at least ten arguments in this order. With fewer, get throws
                    // IndexOutOfBoundsException inside the handler before the listener is reached.
                    List<JsonElement> mElements = Arrays.asList(it);
                    double mGoldTHMGR = mElements.get(0).getAsDouble();
                    double mGoldTHMER = mElements.get(1).getAsDouble();
                    double mGoldTHMGR15 = mElements.get(2).getAsDouble();
                    double mGoldTHMER15 = mElements.get(3).getAsDouble();
                    double mGoldTHMGROUT = mElements.get(4).getAsDouble();
                    double mGoldTHMEROUT = mElements.get(5).getAsDouble();
                    double mGoldTRYUR = mElements.get(6).getAsDouble();
                    double mGoldTRYUS = mElements.get(7).getAsDouble();
                    String mUpdatedDate = mElements.get(8).getAsString();
                    String mUpdateTime = mElements.get(9).getAsString();
                    // Delivers the update unless mGoldTHMER and mGoldTRYUS are both 0.0. For
                    // example, 0.0 and 0.0 drops it even if the other values are set, while 0.0
                    // and 1.5 passes.
                    if (!(mGoldTHMER == 0.0) || !(mGoldTRYUS == 0.0)) {
                        GoldSpotSignalRModel model = new GoldSpotSignalRModel(
                                mGoldTHMGR, mGoldTHMER, mGoldTHMGR15, mGoldTHMER15,
                                mGoldTHMGROUT, mGoldTHMEROUT, mGoldTRYUR, mGoldTRYUS,
                                mUpdatedDate, mUpdateTime
                        );
                        listener.onGoldPriceSpotChange(model);
                    }
                });
            }
        }
    }

    public final void subscribeMelleRenGTA(OnGoldGTAChangeListener listener) {
        if (mHubProxy != null) {
            // The event name has no level suffix, so unSubscribeGoldPriceGTA removes it without an
            // argument.
            Subscription sub = mHubProxy.subscribe("setMobilePriceGta");
            if (sub != null) {
                sub.addReceivedHandler(it -> {
                    List<JsonElement> mElements = Arrays.asList(it);
                    double mGoldGTAGav = mElements.get(0).getAsDouble();
                    double mGoldGTAGavD = mElements.get(1).getAsDouble();
                    double mGoldGTAGiv = mElements.get(2).getAsDouble();
                    double mGoldGTAGivD = mElements.get(3).getAsDouble();
                    // Only an update whose four values are all 0.0 is dropped. For example, 0, 0,
                    // 0, 0.5 is delivered.
                    if (!(mGoldGTAGav == 0.0) || !(mGoldGTAGavD == 0.0) || !(mGoldGTAGiv == 0.0) || !(mGoldGTAGivD == 0.0)) {
                        GoldGTASignalRModel model = new GoldGTASignalRModel(
                                mGoldGTAGav, mGoldGTAGavD, mGoldGTAGiv, mGoldGTAGivD
                        );
                        listener.onGoldPriceGTAChange(model);
                    }
                });
            }
        }
    }

    public final void subscribeMelleRenPrice(String userLevel, OnMelleRenPriceChangeListener listener) {
        if (mHubProxy != null) {
            Subscription sub = mHubProxy.subscribe("setMobilePriceLv" + userLevel);
            if (sub != null) {
                sub.addReceivedHandler(it -> {
                    // Expects eleven arguments: eight numbers, two strings, then an integer price
                    // type. Unlike the other two handlers, this one applies no zero check.
                    List<JsonElement> mElements = Arrays.asList(it);
                    double mGoldImg = mElements.get(0).getAsDouble();
                    double mGoldOunceDealProfit = mElements.get(1).getAsDouble();
                    double mGoldOunceDealLoss = mElements.get(2).getAsDouble();
                    double mGoldOunceNav = mElements.get(3).getAsDouble();
                    double mGoldOunceDDOUT = mElements.get(4).getAsDouble();
                    double mGoldOunceDDOUTLoss = mElements.get(5).getAsDouble();
                    double mGoldOunceDDOUT10k = mElements.get(6).getAsDouble();
                    double mGoldOunceDDOUT10kLoss = mElements.get(7).getAsDouble();
                    String mUpdatedDate = mElements.get(8).getAsString();
                    String mUpdateTime = mElements.get(9).getAsString();
                    int mPriceType = mElements.get(10).getAsInt();
                    // The constructor takes the four DDOUT values first and then image, deal
                    // profit, deal loss and nav, which differs from the order they were read in.
                    MelleRenPriceSignalRModel model = new MelleRenPriceSignalRModel(
                            mGoldOunceDDOUT, mGoldOunceDDOUTLoss, mGoldOunceDDOUT10k, mGoldOunceDDOUT10kLoss, mGoldImg, mGoldOunceDealProfit, mGoldOunceDealLoss,
                            mGoldOunceNav, mUpdatedDate, mUpdateTime, mPriceType
                    );
                    listener.onMelleRenPriceChange(model);
                });
            }
        }
    }

    public final void unSubscribeGoldPriceGTA() {
        if (mHubProxy != null) {
            mHubProxy.removeSubscription("setMobilePriceGta");
        }
    }

    /**
     * userLevel must match the one given to subscribeGoldPriceSpot, or a different event name is
     * removed.
     */
    public final void unSubscribeGoldPriceSpot(String userLevel) {
        if (mHubProxy != null) {
            mHubProxy.removeSubscription("setMobileSpotRateLv" + userLevel);
        }
    }

    /**
     * userLevel must match the one given to subscribeMelleRenPrice for the removal to hit the same
     * event name.
     */
    public final void unSubscribeMelleRenPrice(String userLevel) {
        if (mHubProxy != null) {
            mHubProxy.removeSubscription("setMobilePriceLv" + userLevel);
        }
    }

    /**
     * Called only for spot updates that pass the zero check.
     */
    public interface OnGoldSpotChangeListener {

        void onGoldPriceSpotChange(GoldSpotSignalRModel model);
    }

    /**
     * Called for every price event the handler parses, with no filtering.
     */
    public interface OnMelleRenPriceChangeListener {

        void onMelleRenPriceChange(MelleRenPriceSignalRModel model);
    }

    /**
     * Called unless all four GTA values are zero.
     */
    public interface OnGoldGTAChangeListener {

        void onGoldPriceGTAChange(GoldGTASignalRModel model);
    }
}
