package com.velvenex.entities.isquad

/**
 * Declaration order fixes each ordinal, which the trailing note depends on.
 */
enum class VideoPremium {
    videoPremium,
    seccionPremium,
    canalPremium,
    notPremium
}//(0) videos premium,(1) sección premium,(2) canal premium, (3) no premium
