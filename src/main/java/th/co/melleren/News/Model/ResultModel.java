package th.co.melleren.News.Model;

import f.o.b.d_2;

import th.co.melleren.Model.ResponseStatus;

public class ResultModel {

    /**
     * The argument is only passed to a check; no field keeps it, so instances carry no state.
     */
    public ResultModel(ResponseStatus responseStatus) {
        d_2.e(responseStatus, "responseStatus");
    }

}
