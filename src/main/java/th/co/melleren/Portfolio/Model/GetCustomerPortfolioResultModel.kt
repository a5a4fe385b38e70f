/*
 * Holds the parsed reply to a customer portfolio request, with a response status and one result
 * that groups six sections of the customer's account. Gson matches each JSON key to a field
 * through its SerializedName annotation, so a Kotlin property can be renamed safely, but editing
 * an annotation string changes which key is read. Four sections share the same cash and two gold
 * amounts but stay separate classes, so one cannot be passed where another is expected.
 */
package th.co.melleren.Portfolio.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

/**
 * Gson fills these properties reflectively rather than through this constructor, so a key absent
 * from the JSON leaves its non-null property null.
 */
data class GetCustomerPortfolioResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    data class Result(
        @SerializedName("customerCanTrade")
        val customerCanTrade: CustomerCanTrade,
        @SerializedName("customerDeposit")
        val customerDeposit: CustomerDeposit,
        @SerializedName("customerM2M")
        val customerM2M: CustomerM2M,
        @SerializedName("customerOutstanding")
        val customerOutstanding: CustomerOutstanding,
        @SerializedName("customerProfile")
        val customerProfile: CustomerProfile,
        @SerializedName("customerSaving")
        val customerSaving: CustomerSaving
    ) {
        /**
         * Buy and sell limits for the 9650 and 9999 keys, parsed as Double so fractional amounts
         * are kept.
         */
        data class CustomerCanTrade(
            @SerializedName("canBuy9650")
            val canBuy9650: Double,
            @SerializedName("canBuy9999")
            val canBuy9999: Double,
            @SerializedName("canSell9650")
            val canSell9650: Double,
            @SerializedName("canSell9999")
            val canSell9999: Double
        )

        data class CustomerDeposit(
            @SerializedName("cashMoney")
            val cashMoney: Double,
            @SerializedName("gold9650")
            val gold9650: Double,
            @SerializedName("gold9999")
            val gold9999: Double
        )

        data class CustomerM2M(
            @SerializedName("cashMoney")
            val cashMoney: Double,
            @SerializedName("gold9650")
            val gold9650: Double,
            @SerializedName("gold9999")
            val gold9999: Double
        )

        data class CustomerOutstanding(
            @SerializedName("cashMoney")
            val cashMoney: Double,
            @SerializedName("gold9650")
            val gold9650: Double,
            @SerializedName("gold9999")
            val gold9999: Double
        )

        /**
         * Each field is a String, so values such as the mobile number keep their exact JSON text,
         * including any leading zeros.
         */
        data class CustomerProfile(
            @SerializedName("customerCode")
            val customerCode: String,
            @SerializedName("customerCodeNickname")
            val customerCodeNickname: String,
            @SerializedName("customerName")
            val customerName: String,
            @SerializedName("emailAddress")
            val emailAddress: String,
            @SerializedName("mobileNumber")
            val mobileNumber: String,
            @SerializedName("tradeType")
            val tradeType: String
        )

        /**
         * Same three amount fields as the deposit, mark-to-market and outstanding sections.
         */
        data class CustomerSaving(
            @SerializedName("cashMoney")
            val cashMoney: Double,
            @SerializedName("gold9650")
            val gold9650: Double,
            @SerializedName("gold9999")
            val gold9999: Double
        )
    }
}
