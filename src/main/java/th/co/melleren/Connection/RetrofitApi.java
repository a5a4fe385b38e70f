/*
 * Declares the Retrofit service through which the app reaches its backend: each method maps to one
 * relative POST path and returns an unexecuted Call whose response body is parsed into the named
 * result model. All but one method take a HashMap whose entries Retrofit copies into request
 * headers, so callers build that map before each call; the term-and-condition fetch is the only
 * method without it. Methods carrying @Field parameters are form-encoded, each parameter becoming
 * a name=value pair whose text comes from the value's toString, while methods without fields post
 * an empty body. Nothing is sent until the caller runs execute() or enqueue() on the returned
 * Call.
 */
package th.co.melleren.Connection;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import th.co.melleren.Calendar.Model.GetCustomerCalendarDetailResultModel;
import th.co.melleren.Calendar.Model.GetCustomerCalendarResultModel;
import th.co.melleren.Main.ui.buysell.Model.CalculateProfitLossResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryBuySellResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetPriceProfitLossResultModel;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.Main.ui.buysell.Model.SetProfitLossAlertStatusResultModel;
import th.co.melleren.Main.ui.home.Model.GoldChartModelResult;
import th.co.melleren.Main.ui.placeorder.Model.GetConfirmPlaceOrderResultModel;
import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;
import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.Model.SetPriceAlertResultModel;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.BaseResultUrlModel;
import th.co.melleren.Model.GetAnnouncementResultModel;
import th.co.melleren.Model.GetAppVersionResultModel;
import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.Model.GetMasterDataSearchResultModel;
import th.co.melleren.Model.GetMoreURLResultModel;
import th.co.melleren.Model.GetNotificationResultModel;
import th.co.melleren.Model.GetR2ResultModel;
import th.co.melleren.Model.GetStatementResultModel;
import th.co.melleren.Model.GetStatusInboxNotificationResultModel;
import th.co.melleren.Model.GetTermConditionResultModel;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.OTP.Model.RequestOTPResult;
import th.co.melleren.Portfolio.Model.GetCustomerPortfolioResultModel;

public interface RetrofitApi {
    @FormUrlEncoded
    @POST("Login/login")
    Call<LoginResultModel> postLogin(@HeaderMap HashMap<String, String> key,
                                     @Field("username") String username,
                                     @Field("password") String password,
                                     @Field("appVersion") String appVersion,
                                     @Field("model") String model,
                                     @Field("os") String os,
                                     @Field("deviceId") String deviceId,
                                     @Field("r1") String r1);

    /**
     * Has the same device fields and r1 as postLogin, but sends pin in place of password and posts
     * to Login/loginPIN; both return the same LoginResultModel.
     */
    @FormUrlEncoded
    @POST("Login/loginPIN")
    Call<LoginResultModel> postLoginWithPin(@HeaderMap HashMap<String, String> key,
                                            @Field("username") String username,
                                            @Field("pin") String pin,
                                            @Field("appVersion") String appVersion,
                                            @Field("model") String model,
                                            @Field("os") String os,
                                            @Field("deviceId") String deviceId,
                                            @Field("r1") String r1);

    /**
     * Sends only device details, with no username, password or r1, and still returns a
     * LoginResultModel.
     */
    @FormUrlEncoded
    @POST("Login/loginWithGuest")
    Call<LoginResultModel> postLoginWithGuest(@HeaderMap HashMap<String, String> key,
                                              @Field("appVersion") String appVersion,
                                              @Field("model") String model,
                                              @Field("os") String os,
                                              @Field("deviceId") String deviceId);

    @POST("Login/logout")
    Call<BaseResultModel> postLogout(@HeaderMap HashMap<String, String> key);

    /**
     * Has no parameters beyond the headers; the server picks the portfolio from whatever those
     * headers carry.
     */
    @POST("portfolio/getCustomerPortfolio")
    Call<GetCustomerPortfolioResultModel> getCustomerPortfolio(@HeaderMap HashMap<String, String> key);

    /**
     * The date travels as text exactly as the caller formats it; nothing here checks its format.
     */
    @FormUrlEncoded
    @POST("portfolio/getCustomerCalendar")
    Call<GetCustomerCalendarResultModel> getCustomerCalendar(@HeaderMap HashMap<String, String> key,
                                                             @Field("date") String date);

    /**
     * Despite the method name, this posts to portfolio/getCustomerCalendarDetail and parses a
     * calendar detail model; it takes the same single date field as getCustomerCalendar.
     */
    @FormUrlEncoded
    @POST("portfolio/getCustomerCalendarDetail")
    Call<GetCustomerCalendarDetailResultModel> getCustomerPortfolioDetail(@HeaderMap HashMap<String, String> key,
                                                                          @Field("date") String date);

    /**
     * Sends only os and returns version data; compare checkAppVersion further down, which also
     * sends the app's own version and returns a plain BaseResultModel.
     */
    @FormUrlEncoded
    @POST("Utility/getAppVersion")
    Call<GetAppVersionResultModel> getAppVersion(@HeaderMap HashMap<String, String> key,
                                                 @Field("os") String os);

    @POST("Utility/getMasterDataSearch")
    Call<GetMasterDataSearchResultModel> getMasterDataSearch(@HeaderMap HashMap<String, String> key);

    @POST("Utility/getAnnouncement")
    Call<GetAnnouncementResultModel> getAnnouncement(@HeaderMap HashMap<String, String> key);

    @POST("GoldPriceData/getGoldPrice")
    Call<GetGoldPriceResultModel> getGoldPrice(@HeaderMap HashMap<String, String> key);

    @POST("GoldPriceData/getGoldChart")
    Call<GoldChartModelResult> getGoldChart(@HeaderMap HashMap<String, String> key);

    @POST("GoldPriceData/getGoldPriceTrade")
    Call<GoldPriceTradeResultModel> getGoldPriceTrade(@HeaderMap HashMap<String, String> key);

    /**
     * Paged news feed: both ints go out as decimal text, so lastContentId 0 and nextPage 1 become
     * lastContentId=0&nextPage=1. The four methods that follow take the same two fields and return
     * the same NewsContentResultModel, differing only in path.
     */
    @FormUrlEncoded
    @POST("Contents/getGlobalNews")
    Call<NewsContentResultModel> getGlobalNews(@HeaderMap HashMap<String, String> key,
                                               @Field("lastContentId") int lastContentId,
                                               @Field("nextPage") int nextPage);

    @FormUrlEncoded
    @POST("Contents/getWeeklyNews")
    Call<NewsContentResultModel> getWeeklyNews(@HeaderMap HashMap<String, String> key,
                                               @Field("lastContentId") int lastContentId,
                                               @Field("nextPage") int nextPage);

    @FormUrlEncoded
    @POST("Contents/getAnalysis")
    Call<NewsContentResultModel> getAnalysis(@HeaderMap HashMap<String, String> key,
                                             @Field("lastContentId") int lastContentId,
                                             @Field("nextPage") int nextPage);

    @FormUrlEncoded
    @POST("Contents/getArticleInvestor")
    Call<NewsContentResultModel> getArticleInvestor(@HeaderMap HashMap<String, String> key,
                                                    @Field("lastContentId") int lastContentId,
                                                    @Field("nextPage") int nextPage);

    /**
     * Last of the five content feeds with identical paging fields; switching a screen from one
     * feed to another needs only a different method, not different arguments.
     */
    @FormUrlEncoded
    @POST("Contents/getBeginnerInvestor")
    Call<NewsContentResultModel> getBeginnerInvestor(@HeaderMap HashMap<String, String> key,
                                                     @Field("lastContentId") int lastContentId,
                                                     @Field("nextPage") int nextPage);

    /**
     * Pairs deviceId with the push token in one form body; a null token is omitted from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Utility/setFirebaseToken")
    Call<BaseResultModel> setFirebaseToken(@HeaderMap HashMap<String, String> key,
                                           @Field("deviceId") String deviceId,
                                           @Field("firebaseToken") String firebaseToken);

    /**
     * Submits otp, refCode and r1 as text unchanged, and from as decimal text, so from 2 is sent
     * as "2".
     */
    @FormUrlEncoded
    @POST("Utility/sendOTP")
    Call<BaseResultModel> sendOTP(@HeaderMap HashMap<String, String> key,
                                  @Field("otp") String otp,
                                  @Field("refCode") String refCode,
                                  @Field("from") int from,
                                  @Field("r1") String r1);

    /**
     * Returns the same LoginResultModel type as the login calls, so callers can parse its result
     * with the same model class.
     */
    @FormUrlEncoded
    @POST("Login/forgotPassword")
    Call<LoginResultModel> forgotPassword(@HeaderMap HashMap<String, String> key,
                                          @Field("username") String username,
                                          @Field("cardNo") String cardNo,
                                          @Field("birthday") String birthday,
                                          @Field("r1") String r1);

    /**
     * Posts termVersion to Utility/setTermAndCondition; the method name does not reflect the path.
     */
    @FormUrlEncoded
    @POST("Utility/setTermAndCondition")
    Call<BaseResultModel> setAgreement(@HeaderMap HashMap<String, String> key,
                                       @Field("termVersion") String termVersion);

    /**
     * The only method without a header map, so no per-call headers are added. The name says post,
     * but the path fetches the terms, and the method takes no fields and sends an empty body.
     */
    @POST("Utility/getTermAndCondition")
    Call<GetTermConditionResultModel> postAgreement();

    /**
     * The long id goes out as decimal text and serves as the paging cursor for the inbox list.
     */
    @FormUrlEncoded
    @POST("notification/getInboxNotification")
    Call<GetInboxNotificationResultModel> getInboxNotification(@HeaderMap HashMap<String, String> key,
                                                               @Field("lastNotificationId") long lastNotificationId);

    @POST("portfolio/getCustomerStatement")
    Call<GetStatementResultModel> getCustomerStatement(@HeaderMap HashMap<String, String> key);

    @POST("Utility/getMoreURL")
    Call<GetMoreURLResultModel> getMoreURL(@HeaderMap HashMap<String, String> key);

    @POST("Utility/getURLOpenAccount")
    Call<BaseResultUrlModel> getURLOpenAccount(@HeaderMap HashMap<String, String> key);

    /**
     * Marks one inbox entry by its long id; uses the same id type as the cursor in
     * getInboxNotification.
     */
    @FormUrlEncoded
    @POST("notification/setReadInboxNotification")
    Call<BaseResultModel> setReadInboxNotification(@HeaderMap HashMap<String, String> key,
                                                   @Field("notificationId") long notificationId);

    @FormUrlEncoded
    @POST("Utility/checkAppVersion")
    Call<BaseResultModel> checkAppVersion(@HeaderMap HashMap<String, String> key,
                                          @Field("os") String os,
                                          @Field("appVersion") String appVersion);

    /**
     * Doubles are rendered with Double.toString, so 1850.5 becomes "1850.5", while a magnitude of
     * 10^7 or more appears in exponent form such as "1.0E7".
     */
    @FormUrlEncoded
    @POST("Trade/setPriceProfitLoss")
    Call<BaseResultModel> setPriceProfitLoss(@HeaderMap HashMap<String, String> key,
                                             @Field("ticketId") int ticketId,
                                             @Field("priceProfit") double priceProfit,
                                             @Field("priceLoss") double priceLoss);

    @FormUrlEncoded
    @POST("Trade/getSettingProfitLoss")
    Call<GetPriceProfitLossResultModel> getPriceProfitLoss(@HeaderMap HashMap<String, String> key,
                                                           @Field("ticketId") int ticketId);

    @FormUrlEncoded
    @POST("Trade/calculateProfitLoss")
    Call<CalculateProfitLossResultModel> getCalculateProfitLoss(@HeaderMap HashMap<String, String> key,
                                                                @Field("ticketId") ArrayList<Integer> ticketId);

    /**
     * The enable flag is an int rather than a boolean, so it is sent as decimal text such as "1".
     */
    @FormUrlEncoded
    @POST("Trade/setProfitLossAlertStatus")
    Call<SetProfitLossAlertStatusResultModel> setProfitLossAlertStatus(@HeaderMap HashMap<String, String> key,
                                                                       @Field("ticketId") int ticketId,
                                                                       @Field("notificationEnable") int notificationEnable);

    /**
     * Overloaded with the method below: this version posts to Trade/getGoldTradeHistory, and the
     * boolean is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("Trade/getGoldTradeHistory")
    Call<GetGoldTradeHistoryResultModel> getGoldPriceTradeHistory(@HeaderMap HashMap<String, String> key,
                                                                  @Field("lastTicketCode") String lastTicketCode,
                                                                  @Field("isTakeAll") boolean isTakeAll);

    /**
     * Same name as the previous method but a different path, Trade/getGoldTrade, and a different
     * result model; Java picks between them only by whether the two fields are passed.
     */
    @POST("Trade/getGoldTrade")
    Call<GetGoldTradeHistoryBuySellResultModel> getGoldPriceTradeHistory(@HeaderMap HashMap<String, String> key);

    /**
     * Arguments run assetId, commandId, goldPrice, amount, while setBuySell takes amount before
     * goldPrice, so reusing an argument list between the two must swap those positions. Fields are
     * matched by name on the wire, so only the Java call order differs.
     */
    @FormUrlEncoded
    @POST("Trade/getConfirmGoldTrade")
    Call<GetConfirmBuySellResultModel> getConfirmGoldTrade(@HeaderMap HashMap<String, String> key,
                                                           @Field("assetId") int assetId,
                                                           @Field("commandId") int commandId,
                                                           @Field("goldPrice") int goldPrice,
                                                           @Field("amount") int amount);

    /**
     * Carries the same trade fields as the confirm call plus refId, which is also the only field
     * that exitGoldTrade and timeupGoldTrade send.
     */
    @FormUrlEncoded
    @POST("Trade/setGoldTrade")
    Call<BaseResultModel> setBuySell(@HeaderMap HashMap<String, String> key,
                                     @Field("assetId") int assetId,
                                     @Field("commandId") int commandId,
                                     @Field("amount") int amount,
                                     @Field("goldPrice") int goldPrice,
                                     @Field("refId") String refId);

    /**
     * Sends refId alone; the trade it refers to is identified only by that string.
     */
    @FormUrlEncoded
    @POST("Trade/exitGoldTrade")
    Call<BaseResultModel> exitGoldTrade(@HeaderMap HashMap<String, String> key,
                                        @Field("refId") String refId);

    /**
     * Same single refId field as exitGoldTrade but a different path.
     */
    @FormUrlEncoded
    @POST("Trade/timeupGoldTrade")
    Call<BaseResultModel> timeupGoldTrade(@HeaderMap HashMap<String, String> key,
                                          @Field("refId") String refId);

    /**
     * Sends the new pin with the same device fields and r1 that postLoginWithPin sends.
     */
    @FormUrlEncoded
    @POST("Login/setPIN")
    Call<BaseResultModel> setPin(@HeaderMap HashMap<String, String> key,
                                 @Field("pin") String pin,
                                 @Field("appVersion") String appVersion,
                                 @Field("model") String model,
                                 @Field("os") String os,
                                 @Field("deviceId") String deviceId,
                                 @Field("r1") String r1);

    /**
     * Sends username, newPassword and r1 as text unchanged; the result is a plain BaseResultModel.
     */
    @FormUrlEncoded
    @POST("Login/setNewPassword")
    Call<BaseResultModel> setNewPassword(@HeaderMap HashMap<String, String> key,
                                         @Field("username") String username,
                                         @Field("newPassword") String newPassword,
                                         @Field("r1") String r1);

    /**
     * Overloaded: passing the id posts to GoldPriceData/getTradePriceAlertHistory, and the id is
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("GoldPriceData/getTradePriceAlertHistory")
    Call<GetPriceAlertListResultModel> getTradePriceAlertPage(@HeaderMap HashMap<String, String> key,
                                                              @Field("lastMobilePriceAlertId") int lastMobilePriceAlertId);

    /**
     * The no-argument overload posts to GoldPriceData/getTradePriceAlertPage instead; both
     * overloads parse the same list model.
     */
    @POST("GoldPriceData/getTradePriceAlertPage")
    Call<GetPriceAlertListResultModel> getTradePriceAlertPage(@HeaderMap HashMap<String, String> key);

    /**
     * goldPrice is a String here, sent exactly as given, whereas the trade and place-order calls
     * take it as an int.
     */
    @FormUrlEncoded
    @POST("GoldPriceData/setPriceAlert")
    Call<SetPriceAlertResultModel> setPriceAlert(@HeaderMap HashMap<String, String> key,
                                                 @Field("assetId") int assetId,
                                                 @Field("commandId") int commandId,
                                                 @Field("goldPrice") String goldPrice);

    /**
     * The method name is spelled cancelPriceAlertt; callers must use that name. The id field is
     * mobilePriceAlertId, as in the alert history call.
     */
    @FormUrlEncoded
    @POST("GoldPriceData/cancelPriceAlert")
    Call<BaseResultModel> cancelPriceAlertt(@HeaderMap HashMap<String, String> key,
                                            @Field("mobilePriceAlertId") int mobilePriceAlertId);

    /**
     * Takes assetId, commandId, goldPrice and amount in the same order as getConfirmPlaceOrder,
     * plus expiredDate as caller-formatted text.
     */
    @FormUrlEncoded
    @POST("LeaveOrder/setPlaceOrder")
    Call<BaseResultModel> setPlaceOrder(@HeaderMap HashMap<String, String> key,
                                        @Field("assetId") int assetId,
                                        @Field("commandId") int commandId,
                                        @Field("goldPrice") int goldPrice,
                                        @Field("amount") int amount,
                                        @Field("expiredDate") String expiredDate);

    /**
     * Takes the same four ints, in the same order, as the first four parameters of setPlaceOrder.
     */
    @FormUrlEncoded
    @POST("LeaveOrder/getConfirmPlaceOrder")
    Call<GetConfirmPlaceOrderResultModel> getConfirmPlaceOrder(@HeaderMap HashMap<String, String> key,
                                                               @Field("assetId") int assetId,
                                                               @Field("commandId") int commandId,
                                                               @Field("goldPrice") int goldPrice,
                                                               @Field("amount") int amount);

    /**
     * Filtered history: status is decimal text, and the three dates are text in whatever format
     * the caller supplies; lastDate serves as the paging cursor.
     */
    @FormUrlEncoded
    @POST("LeaveOrder/getPlaceOrderHistory")
    Call<GetPlaceOrderListHistoryResultModel> getPlaceOrderHistory(@HeaderMap HashMap<String, String> key,
                                                                   @Field("assetId") int assetId,
                                                                   @Field("commandId") int commandId,
                                                                   @Field("status") int status,
                                                                   @Field("startDate") String startDate,
                                                                   @Field("endDate") String endDate,
                                                                   @Field("lastDate") String lastDate);

    /**
     * The no-argument overload posts to LeaveOrder/getPlaceOrderIndex, not to the history path,
     * yet parses the same list model.
     */
    @POST("LeaveOrder/getPlaceOrderIndex")
    Call<GetPlaceOrderListHistoryResultModel> getPlaceOrderHistory(@HeaderMap HashMap<String, String> key);

    /**
     * Posts to the same path as the filtered getPlaceOrderHistory, but with an empty body because
     * it has no fields.
     */
    @POST("LeaveOrder/getPlaceOrderHistory")
    Call<GetPlaceOrderListHistoryResultModel> getPlaceOrderHistoryAll(@HeaderMap HashMap<String, String> key);

    /**
     * Identifies the order only by its int id.
     */
    @FormUrlEncoded
    @POST("LeaveOrder/cancelPlaceOrder")
    Call<BaseResultModel> cancelPlaceOrder(@HeaderMap HashMap<String, String> key,
                                           @Field("placeOrderId") int placeOrderId);

    /**
     * Returns the same model type as getGoldPriceTradeHistory with fields, and adds asset, command
     * and date filters to the lastTicketCode cursor.
     */
    @FormUrlEncoded
    @POST("Trade/getClearHistory")
    Call<GetGoldTradeHistoryResultModel> getClearHistory(@HeaderMap HashMap<String, String> key,
                                                         @Field("lastTicketCode") String lastTicketCode,
                                                         @Field("assetId") int assetId,
                                                         @Field("commandId") int commandId,
                                                         @Field("startDate") String startDate,
                                                         @Field("endDate") String endDate);

    /**
     * Sends r1 and parses a GetR2ResultModel; r1 is the same field that the login, pin, OTP and
     * password calls send.
     */
    @FormUrlEncoded
    @POST("Utility/getR2")
    Call<GetR2ResultModel> postGetR2(@HeaderMap HashMap<String, String> key,
                                     @Field("r1") String r1);

    /**
     * Sends seven booleans, each as "true" or "false"; note that the field name duedate is all
     * lower case, unlike the others.
     */
    @FormUrlEncoded
    @POST("notification/setSettingNotification")
    Call<BaseResultModel> setSettingNotification(@HeaderMap HashMap<String, String> key,
                                                 @Field("deviceId") String deviceId,
                                                 @Field("admin") boolean admin,
                                                 @Field("review") boolean review,
                                                 @Field("news") boolean news,
                                                 @Field("profitLoss") boolean profitLoss,
                                                 @Field("priceAlert") boolean priceAlert,
                                                 @Field("duedate") boolean duedate,
                                                 @Field("placeOrder") boolean placeOrder);

    /**
     * Reads the settings for one deviceId, the same key that setSettingNotification writes under.
     */
    @FormUrlEncoded
    @POST("notification/getSettingNotification")
    Call<GetNotificationResultModel> getSettingNotification(@HeaderMap HashMap<String, String> key,
                                                            @Field("deviceId") String deviceId);

    /**
     * Has no fields and posts an empty body, like the other index-style reads.
     */
    @POST("notification/getStatusInboxNotification")
    Call<GetStatusInboxNotificationResultModel> getStatusInboxNotification(@HeaderMap HashMap<String, String> key);

    /**
     * Has no fields and posts an empty body; the result is parsed into a RequestOTPResult rather
     * than a BaseResultModel.
     */
    @POST("Utility/requestOTP")
    Call<RequestOTPResult> requestOTP(@HeaderMap HashMap<String, String> key);
}
