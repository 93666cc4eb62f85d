package app.constants2;

/**
 *
 * 类描述：多媒体相关常量接口，包含应用内媒体存放的根目录，以及媒体文件的相关类型子目录
 *
 */
public interface MediaPaths
{
    /**
     * 应用内媒体的根目录*/
    String mediaRoot="/Demo/sy/media/";
    /**
     * 公用媒体目录*/
    String commonDir="Common";
    /**
     * 分享的媒体文件目录*/
    String shareDir="Share";
    /**
     * 图像文件目录*/
    String picturesDir="Pictures";
    /**
     * 音频文件目录*/
    String audioDir="Audio";
    /**
     * 视频文件目录*/
    String videoDir="Video";
    /**
     * 缩略图存放目录*/
    String thumbnailDir="Thumbnail";
    /**
     * 图像的扩展名*/
    String pngExtension=".png";
    /**
     * 视频的扩展名*/
    String mp4Extension=".mp4";
    /**
     * 音频的扩展名*/
    String mp3Extension=".mp3";

}
