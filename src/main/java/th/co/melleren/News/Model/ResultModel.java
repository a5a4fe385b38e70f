/*
 * Wraps a server response status; the constructor only checks that it is not null and keeps
 * nothing.
 */
package th.co.melleren.News.Model;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Model.ResponseStatus;

public class ResultModel {

    public ResultModel(ResponseStatus responseStatus) {
        Intrinsics.checkNotNullParameter(responseStatus, "responseStatus");
    }

}
