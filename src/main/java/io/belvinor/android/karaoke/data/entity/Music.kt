/*
 * Music item with a default for every field; count comes from Random.nextInt on each construction,
 * so two default-built instances usually differ under equals.
 */
package io.belvinor.android.karaoke.data.entity

import kotlin.random.Random

data class Music(
  val name:String = "轨迹",
  val user:User = User("", "大哥", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2Ff6%2Fc9%2Ff6%2Ff6c9f647a533782026c0609ac5d550df.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643428435&t=ddbeb6fd3277b0fe59be972a4c475a10", "", "", "", ""),
  val isSelected :Boolean = false,
  val count :Int = Random.nextInt()
)
