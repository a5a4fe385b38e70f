/*
 * Builds news requests for five feeds: analysis, article investor, beginner investor, global news
 * and weekly news. Every load method follows the same steps. It gets an API from
 * RetrofitClientFactory for the base address and fills a header map with the app id, a fresh
 * request id, the operation name, the app version, an optional auth token and the language. It
 * then calls the matching endpoint with the paging cursor and turns the call into LiveData through
 * the shared factory field. Callers observe the returned LiveData and read the Resource status and
 * data.
 */
package app.news.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.UUID;

import app.network.RetrofitClientFactory;
import app.news.listeners.network.NewsCallLiveDataFactory;
import app.errors.Resource;
import app.util.AppUtils;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * News list view model that loads the news data from the API.
 */
public final class AnalyticNewsViewModel extends ViewModel {
    /**
     * One factory instance serves all load methods for the life of the view model and turns each
     * API call into LiveData of Resource.
     */
    public final NewsCallLiveDataFactory cache = new NewsCallLiveDataFactory();

    /**
     * articleId is the last content id already shown and nextPage is the page counter. The scroll
     * listeners take both from the previous response. createApi is called again on every
     * invocation.
     */
    public final LiveData<Resource<NewsContentResultModel>> loadAnalysis(String token, int articleId, int nextPage) {
        NewsCallLiveDataFactory factory = cache;
        RetrofitApi api = RetrofitClientFactory.createApi("https://appapi.example/api/");
        // request headers for the news API
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        // A random UUID in upper case gives every request its own id.
        map.put("requestId", UUID.randomUUID().toString().toUpperCase());
        map.put("operation", "getAnalysis");
        map.put("appVersion", "1.0.10");
        // The authToken header is added only for a non-empty token. The token must not be null,
        // because compareTo is called on it.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // The language header is th when the current app language is Thai and en for any other
        // language.
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        return factory.toLiveData(api.getAnalysis(map, articleId, nextPage));
    }

    /**
     * Same steps as loadAnalysis; only the operation header and the endpoint differ.
     * InvestorLoadMoreScrollListener uses it when rdoWorld is not checked.
     */
    public final LiveData<Resource<NewsContentResultModel>> loadArticleInvestor(String token, int articleId, int nextPage) {
        NewsCallLiveDataFactory factory = cache;
        RetrofitApi api = RetrofitClientFactory.createApi("https://appapi.example/api/");
        // request headers for the news API
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("requestId", UUID.randomUUID().toString().toUpperCase());
        map.put("operation", "getArticleInvestor");
        map.put("appVersion", "1.0.10");
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        return factory.toLiveData(api.getArticleInvestor(map, articleId, nextPage));
    }

    /**
     * Same steps as loadAnalysis with the getBeginnerInvestor operation.
     * InvestorLoadMoreScrollListener uses it when rdoWorld is checked.
     */
    public final LiveData<Resource<NewsContentResultModel>> loadBeginnerInvestor(String token, int articleId, int nextPage) {
        NewsCallLiveDataFactory factory = cache;
        RetrofitApi api = RetrofitClientFactory.createApi("https://appapi.example/api/");
        // request headers for the news API
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("requestId", UUID.randomUUID().toString().toUpperCase());
        map.put("operation", "getBeginnerInvestor");
        map.put("appVersion", "1.0.10");
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        return factory.toLiveData(api.getBeginnerInvestor(map, articleId, nextPage));
    }

    /**
     * Same steps as loadAnalysis; only the operation header and the endpoint differ.
     */
    public final LiveData<Resource<NewsContentResultModel>> loadGlobalNews(String token, int articleId, int nextPage) {
        NewsCallLiveDataFactory factory = cache;
        RetrofitApi api = RetrofitClientFactory.createApi("https://appapi.example/api/");
        // request headers for the news API
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("requestId", UUID.randomUUID().toString().toUpperCase());
        map.put("operation", "getGlobalNews");
        map.put("appVersion", "1.0.10");
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        return factory.toLiveData(api.getGlobalNews(map, articleId, nextPage));
    }

    /**
     * Same steps as loadAnalysis; only the operation header and the endpoint differ.
     */
    public final LiveData<Resource<NewsContentResultModel>> loadWeeklyNews(String token, int articleId, int nextPage) {
        NewsCallLiveDataFactory factory = cache;
        RetrofitApi api = RetrofitClientFactory.createApi("https://appapi.example/api/");
        // request headers for the news API
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("requestId", UUID.randomUUID().toString().toUpperCase());
        map.put("operation", "getWeeklyNews");
        map.put("appVersion", "1.0.10");
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        return factory.toLiveData(api.getWeeklyNews(map, articleId, nextPage));
    }

}
