/*
 * Shapes the update check as a Kotlin suspend lambda so MainViewModel.launch can run it on the IO
 * dispatcher, and provides the blocking post that FeedbackActivity also uses. invoke posts the
 * Gson form of the UpdateRequest to the config path, parses the whole reply into an UpdateBean and
 * hands it to updateResult with postValue, because it runs off the main thread.
 */
package common.mvvm.base.core.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.bean.UpdateBean;
import com.yx.elves.wifi.bean.UpdateRequest;
import com.yx.elves.wifi.vm.MainViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import common.widget.toast.util.ToastUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The update check that MainViewModel.launch runs: posts the request to the config server and sets
 * updateResult from the reply. A failed request shows a toast.
 */
public final class RequestBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final MainViewModel viewModel;
    private final UpdateRequest request;

    /**
     * The completion continuation is taken to match the suspend-lambda shape but is not kept;
     * invoke never suspends and finishes in one blocking call.
     */
    public RequestBlock(MainViewModel viewModel, UpdateRequest request, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            String reply = post(viewModel.getApplication(), "config", new Gson().toJson(request));
            // Malformed JSON throws JsonParseException and is handled like a network failure, with
            // the same toast.
            viewModel.updateResult.postValue(new Gson().fromJson(reply, UpdateBean.class));
        } catch (IOException | JsonParseException e) {
            ToastUtil.show("检查更新失败，请稍后再试");
        }
        // Returning Unit completes the coroutine normally, even after a failure.
        return Unit.INSTANCE;
    }

    /**
     * Posts the JSON body to path on the config server (the string config_server) and returns the
     * reply.
     */
    public static String post(Context context, String path, String json) throws IOException {
        // path is appended with no separator, so config_server must end in one, for example a base
        // ending in "/" plus "config".
        URL url = new URL(context.getString(R.string.config_server) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The output stream is closed before getResponseCode, which completes the body; asking for
        // the code is what sends the request and reads the reply.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200, other 2xx codes included, becomes an IOException that both callers
        // treat as a failure.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            // The pattern \A matches only at the start of input, so the scanner returns the whole
            // body as a single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
