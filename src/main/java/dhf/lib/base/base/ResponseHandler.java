/*
 * Unwraps each BaseResponse in an RxJava map step. A failed status becomes a ResponseThrowable
 * with that status and message. A successful response with a null result becomes one with the
 * message data is null, which MyDisposableObserver.onError turns into an onNullData call.
 */
package dhf.lib.base.base;

import dhf.lib.base.http.ResponseThrowable;

import io.reactivex.functions.Function;

/**
 * 描述	     ：自定义一个Function 接收的参数是我们的 BaseResponse
 * 其实主要就是根据Code码的不同返回对应的data数据,如果请求错误则根据异常抛出解析异常
 */
public class ResponseHandler<T> implements Function<BaseResponse<T>, T> {
   //剥掉 BaseResponse 一层壳后把 data 交给下游，出错时抛出 ResponseThrowable
   @Override
   public T apply(BaseResponse<T> baseResponse) throws ResponseThrowable {
      //这个判断成功和解包的逻辑在这里
      if (!baseResponse.isResponseSuccess()) {
         throw new ResponseThrowable(new Throwable("throw in reponse code error{code:"
               + baseResponse.getStatus() + ", message:" + baseResponse.getMessage()),
               baseResponse.getStatus(), baseResponse.getMessage());
      }
      // The status is checked first, so a failed response with a null result still reports its own
      // message.
      if (baseResponse.getResult() == null) {
         throw new ResponseThrowable(new Throwable("throw in reponse code error{code:"
               + baseResponse.getStatus() + ", message:" + baseResponse.getMessage()),
               baseResponse.getStatus(), "data is null");
      }
      return baseResponse.getResult();
   }
}
